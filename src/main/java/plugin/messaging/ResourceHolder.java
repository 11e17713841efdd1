/*
 * Holds one of several unrelated jobs: each constructor fixes an integer variant and fills up to
 * four untyped slots, and each instance method casts those slots to the types its variant stored.
 * The jobs include fragment bookkeeping, event streams dispatched by numeric id, action-mode and
 * menu wrapping, installation-id registration and token refresh, AEAD key assembly, a WebSocket
 * connect-and-send pair, EGL context handling, translation model files, and a surface processor
 * node that derives output edges from an input edge. A method must only run on a holder built by
 * the matching constructor, or its casts fail or it acts on the wrong data. Some methods hand
 * state on through slots: connectWebSocket stores the socket that sendBytes reads, and
 * initInstallationId must fill the token slot before getInstallationToken runs.
 */
package plugin.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Build;
import android.os.Bundle;
import android.os.Trace;
import android.util.Base64;
import android.util.Log;
import android.util.Size;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Surface;

import com.google.mlkit.nl.translate.internal.TranslateJni;

import io.ably.flutter.plugin.push.FirebaseMessagingReceiver;

import java.io.File;
import java.io.IOException;
import java.net.ProtocolException;
import java.nio.ByteBuffer;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import actionmode.ActionModeWrapper;
import actionmode.SupportActionMode;
import aead.KeyHandle;
import aead.KeyParams;
import aead.KeyVariant;
import base.Session;
import base.SessionConfig;
import base.StringHelper;
import channels.BinaryMessenger;
import messaging.MessageBridge;
import builders.ResultCallback;
import bytes.KeyBytes;
import bytestring.ByteString;
import app.dispatch.SwitchingHolder;
import nc.o_2;
import channel.BinaryMessageHandler;
import channels.MethodCall;
import channels.MethodCallHandler;
import channels.MethodChannel;
import channel.MethodCodec;
import channels.MethodResult;
import checks.Checks;
import ciphers.KeyCipherAlgorithm;
import ciphers.StorageCipherAlgorithm;
import collections.SimpleMap;
import common.LanguagePair;
import common.StateChecks;
import config.Failures;
import config.OutputConfig;
import kotlin.coroutines.EmptyCoroutineContext;
import continuations.SuspendBlock;
import core.EngineConnectionRegistry;
import core.FlutterEngine;
import core.StreamSpecBuilder;
import coroutines.CoroutineScope;
import coroutines.Job;
import coroutines.JobKey;
import dart.BinaryReply;
import dart.DartEntrypoint;
import dart.DartExecutor;
import dispatch.BoundRunnable;
import emoji.CodepointEntry;
import emoji.CodepointMap;
import emojimeta.TranslationEntry;
import flatbuffers.TableView;
import flows.CallbackFlow;
import format.StringJoin;
import fragment.Fragment;
import fragment.FragmentManager;
import fragment.FragmentStateManager;
import fragment.RetainedFragments;
import functions.Producer;
import futures.Futures;
import gl.GlUtil;
import handlers.CompletionHandler;
import helpers.CommonFactory;
import http.Headers;
import http.HttpClient;
import http.HttpClientConfig;
import http.Protocol;
import listener.SocketListener;
import listeners.EdgeCallback;
import logs.LogUtil;
import maps.MapAction;
import maps.SizedHashMap;
import menu.MenuItemWrapper;
import menu.MenuWrapper;
import menu.SupportMenu;
import menuitems.SupportMenuItem;
import models.ModelType;
import observers.ResultObserver;
import buffering.BufferPolicy;
import processing.LinkFunction;
import processing.SettableSurface;
import processing.SurfaceEdge;
import processing.SurfaceProcessor;
import processing.TransformInput;
import reporting.EventLogger;
import routing.NavigationRoute;
import requests.OutputSpec;
import surface.SurfaceRequest;
import requests.SurfaceRequestCallback;
import runnables.ActionTask;
import scheduling.TaskQueue;
import secret.KeyMaterial;
import state.StateStore;
import streams.EventSinkImpl;
import streams.MessageCodec;
import streams.StreamEntry;
import support.Channels;
import support.Logger;
import app.codec2.MainExecutor;
import app.codec2.ThreadChecker;
import surface.CameraSource;
import surface.StreamSpec;
import surface.SurfaceOutput;
import tasks.BundleMessage;
import app.messaging.DispatchTask;
import tracing.Tracing;
import transforms.ProcessorTask;
import transforms.TransformUtils;
import translate.ModelFiles;
import translate.ModelLoader;
import translate.TranslateModelManager;
import translate.TranslateModels;
import translate.TranslateSettings;
import websocket.QueuedMessage;
import zc.f_2;
import wrappers.CodecHolder;

/**
 * Shared holder whose four slots are interpreted according to {@link #variant}.
 */
public final class ResourceHolder implements BinaryMessageHandler, MethodCallHandler {
   public static ResourceHolder instance;
   public static final int DEFAULT_VARIANT = 0;
   /**
    * Fixed at construction, and each constructor sets its own value. release branches on it, and
    * each method assumes the slots hold the types its variant stores.
    */
   public final int variant;
   /**
    * The meaning of these slots depends on the variant. For example, the fragment variant (7)
    * keeps the added list in primary, the active map in secondary and saved bundles in tertiary,
    * while the installation variant (0) keeps its current token in quaternary.
    */
   public Object primary;
   public Object secondary;
   public Object tertiary;
   public Object quaternary;

   /**
    * Fragment store variant 7. Primary is the ordered list of added fragments, and writers
    * synchronize on that list itself. Secondary maps each fragment's who key to its state manager.
    * Tertiary maps string keys to saved bundles. Quaternary stays null here; removeActiveFragment
    * casts it to RetainedFragments only when a fragment retains its instance, so it must be
    * assigned before that happens.
    */
   public ResourceHolder() {
      this.variant = 7;
      this.primary = new ArrayList();
      this.secondary = new HashMap();
      this.tertiary = new HashMap();
   }

   /**
    * Emoji metadata variant 3. Quaternary keeps the typeface and primary keeps the metadata list.
    * Secondary becomes a char array holding two chars per entry, and tertiary becomes a codepoint
    * tree, created with 1024 as its constructor argument, into which every entry is inserted.
    */
   public ResourceHolder(Typeface typeface, TranslationEntry metadataList) {
      this.variant = 3;
      this.quaternary = typeface;
      this.primary = metadataList;
      this.tertiary = new CodepointMap(1024);
      // Reads the length of the vector in vtable field 6. When offset(6) returns 0 the field is
      // absent, and the length is 0, giving an empty array and no loop. Otherwise the field holds
      // a relative offset to the vector, and the vector's first int is its element count. Example:
      // field offset 8 at table position 100 gives 108; if the int at 108 is 20, the vector starts
      // at 128 and its count is read there.
      int listOffset = metadataList.offset(6);
      int length;
      if (listOffset != 0) {
         int position = listOffset + metadataList.position;
         int vectorStart = ((ByteBuffer)metadataList.buffer).getInt(position) + position;
         length = ((ByteBuffer)metadataList.buffer).getInt(vectorStart);
      } else {
         length = 0;
      }

      // Character.toChars writes one or two UTF-16 units, so each entry gets two chars at index*2.
      // This keeps every id at a fixed slot. A BMP codepoint fills only the first char and leaves
      // the second as 0.
      char[] chars = new char[length * 2];
      this.secondary = chars;

      // The count is read again in the same way, so it equals length and index*2+1 always stays
      // inside chars.
      listOffset = metadataList.offset(6);
      int count;
      if (listOffset != 0) {
         int position = listOffset + metadataList.position;
         int vectorStart = ((ByteBuffer)metadataList.buffer).getInt(position) + position;
         count = ((ByteBuffer)metadataList.buffer).getInt(vectorStart);
      } else {
         count = 0;
      }

      for(int index = 0; index < count; ++index) {
         // Each entry views the metadata item at this index through this holder, and metadata()
         // returns that item's table.
         CodepointEntry entry = new CodepointEntry(this, index);
         TableView table = entry.metadata();
         // Field 4 of the entry table is read as the entry's codepoint. When the field is absent,
         // codepoint 0 is written instead.
         int idOffset = table.offset(4);
         Character.toChars(idOffset != 0 ? ((ByteBuffer)table.buffer).getInt(idOffset + table.position) : 0, chars, index * 2);
         table = entry.metadata();
         // Field 16 is a vector of codepoints. An entry whose vector is absent or empty gives 0
         // and fails the check below with the "invalid metadata codepoint length" message.
         int codepointsOffset = table.offset(16);
         int codepointCount;
         if (codepointsOffset != 0) {
            int position = codepointsOffset + table.position;
            int vectorStart = ((ByteBuffer)table.buffer).getInt(position) + position;
            codepointCount = ((ByteBuffer)table.buffer).getInt(vectorStart);
         } else {
            codepointCount = 0;
         }

         Checks.require("invalid metadata codepoint length", codepointCount > 0);
         CodepointMap root = (CodepointMap)this.tertiary;
         table = entry.metadata();
         codepointsOffset = table.offset(16);
         if (codepointsOffset != 0) {
            int position = codepointsOffset + table.position;
            int vectorStart = ((ByteBuffer)table.buffer).getInt(position) + position;
            codepointCount = ((ByteBuffer)table.buffer).getInt(vectorStart);
         } else {
            codepointCount = 0;
         }

         // Inserts the entry over codepoint indexes 0 through count-1 inclusive. For example, a
         // sequence of three codepoints is put with the range 0..2.
         root.put(entry, 0, codepointCount - 1);
      }
   }

   /**
    * Installation-id variant 0. Tertiary is the DispatchTask used to report timed events, and the
    * token fetcher in primary shares that same instance. Secondary is the persistent id store.
    * Quaternary holds the current InstallationToken and stays null until initInstallationId fills
    * it.
    */
   public ResourceHolder(Context context, Settings settings) {
      this.variant = 0;
      DispatchTask tracer = new DispatchTask(context);
      this.tertiary = tracer;
      this.secondary = new IdStore(context);
      this.primary = new TokenFetcher(settings, tracer);
   }

   /**
    * Each getClass call acts as a null check. A null argument throws NullPointerException before
    * any slot is written, so this variant never holds null references.
    */
   public ResourceHolder(CameraSource source, Session session, SessionConfig sessionConfig, ActionTask task) {
      this.variant = 6;
      source.getClass();
      session.getClass();
      sessionConfig.getClass();
      task.getClass();
      this.primary = source;
      this.secondary = session;
      this.tertiary = sessionConfig;
      this.quaternary = task;
   }

   /**
    * Null-checks all three arguments, then wraps a SuspendBlock bound to this holder in a
    * CallbackFlow. The flow uses the empty coroutine context and the SUSPEND overflow policy, so a
    * full buffer suspends senders rather than dropping values.
    */
   public ResourceHolder(Producer producer, StateStore store, Job job) {
      this.variant = 2;
      producer.getClass();
      store.getClass();
      job.getClass();
      this.primary = producer;
      this.secondary = store;
      this.tertiary = job;
      SuspendBlock block = new SuspendBlock(this, null, 1);
      BufferPolicy overflow = BufferPolicy.SUSPEND;
      EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
      this.quaternary = new CallbackFlow(block, context, -2, overflow);
   }

   /**
    * Surface processor node variant 18. Primary is the processor, and secondary is the camera
    * output used by transform and linkOutputEdge. Quaternary is the name that transform puts in
    * its log prefix. Tertiary stays null until transform stores its map of output edges there.
    */
   public ResourceHolder(SurfaceOutput camera, SurfaceProcessor processor, String name) {
      this.variant = 18;
      this.secondary = camera;
      this.primary = processor;
      this.quaternary = name;
   }

   /**
    * Background push variant 12. Creates a new engine for each broadcast and opens the background
    * method channel on the engine's binary messenger. This holder is registered as the call
    * handler before the default Dart entrypoint runs, so the ready call coming from Dart has
    * somewhere to land. The broadcast receiver is then attached to the engine's registry;
    * finishBroadcast detaches it and destroys the engine.
    */
   public ResourceHolder(Context context, FirebaseMessagingReceiver receiver, Intent intent) {
      this.variant = 12;
      this.primary = receiver;
      // The intent extras are wrapped here and later sent as the argument of
      // pushOnBackgroundMessage in onMethodCall.
      this.secondary = new BundleMessage(intent.getExtras());
      FlutterEngine engine = new FlutterEngine(context, 0);
      this.quaternary = engine;
      DartExecutor executor = engine.dartExecutor;
      MethodChannel methodChannel = new MethodChannel((BinaryMessenger)executor.binaryMessenger, "io.ably.flutter.plugin.background",
            new MethodCodec(new MessageCodec(new ActionTask(14))));
      this.tertiary = methodChannel;
      methodChannel.setMethodCallHandler(this);
      executor.executeDartEntrypoint(DartEntrypoint.createDefault(), null);
      EngineConnectionRegistry registry = engine.registry;
      registry.getClass();
      // The trace section opened here is closed on both paths. On success, endSection runs after
      // the try block. On failure, endSection is attempted, any error it raises is added to the
      // original as suppressed, and the original is rethrown.
      Tracing.begin("FlutterEngineConnectionRegistry#attachToBroadcastReceiver");
      try {
         // Detaches whatever component was attached before, then records this receiver.
         registry.detachFromComponent();
         registry.broadcastReceiver = receiver;
         Iterator iterator = ((HashMap)registry.plugins).values().iterator();
         if (iterator.hasNext()) {
            if (iterator.next() == null) {
               throw null;
            }
            throw new ClassCastException();
         }
      } catch (Throwable error) {
         try {
            Trace.endSection();
         } catch (Throwable endError) {
            error.addSuppressed(endError);
         }
         throw error;
      }
      Trace.endSection();
   }

   /**
    * Action-mode variant 8. Primary is the framework callback and secondary is the context given
    * to every wrapper. Tertiary is a list caching one ActionModeWrapper per support mode.
    * Quaternary maps each support menu to its wrapped Menu.
    */
   public ResourceHolder(Context context, ActionMode.Callback callback) {
      this.variant = 8;
      this.secondary = context;
      this.primary = callback;
      this.tertiary = new ArrayList();
      this.quaternary = new SimpleMap(0);
   }

   public ResourceHolder(Executor executor, TaskQueue firstQueue, CodecHolder codecHolder, TaskQueue secondQueue) {
      this.variant = 16;
      this.primary = executor;
      this.secondary = firstQueue;
      this.tertiary = codecHolder;
      this.quaternary = secondQueue;
   }

   /**
    * Leaves all four slots null. Methods of the chosen variant see null until something assigns
    * the slots.
    */
   public ResourceHolder(int variant) {
      this.variant = variant;
   }

   /**
    * Event-stream variant 10. Quaternary supplies the method codec. Secondary is a concurrent map
    * from stream id to the active StreamEntry, and tertiary maps each id to the arguments of its
    * latest listen. Primary is the factory consulted when a stream opens.
    */
   public ResourceHolder(CodecHolder codecHolder, CommonFactory factory) {
      this.variant = 10;
      this.quaternary = codecHolder;
      this.secondary = new ConcurrentHashMap();
      this.tertiary = new ConcurrentHashMap();
      this.primary = factory;
   }

   /**
    * Quaternary stays null. For buildKey, that means no id requirement until an Integer is
    * assigned.
    */
   public ResourceHolder(Object first, Object second, Object third, int variant) {
      this.variant = variant;
      this.primary = first;
      this.secondary = second;
      this.tertiary = third;
   }

   /**
    * Secure-storage cipher variant 4. Primary and secondary are the algorithms saved in
    * preferences, falling back to the defaults when a key is missing. Tertiary and quaternary are
    * the algorithms requested in options, with the same defaults when an option is absent; each is
    * replaced by the default when the device is too old for it.
    */
   public ResourceHolder(SharedPreferences preferences, Map options) {
      this.variant = 4;
      this.primary = KeyCipherAlgorithm.valueOf(preferences.getString("FlutterSecureSAlgorithmKey", "RSA_ECB_PKCS1Padding"));
      this.secondary = StorageCipherAlgorithm.valueOf(preferences.getString("FlutterSecureSAlgorithmStorage", "AES_CBC_PKCS7Padding"));
      Object keyOption = options.get("keyCipherAlgorithm");
      String keyName;
      if (keyOption != null) {
         keyName = keyOption.toString();
      } else {
         keyName = "RSA_ECB_PKCS1Padding";
      }

      KeyCipherAlgorithm keyAlgorithm = KeyCipherAlgorithm.valueOf(keyName);
      int sdk = Build.VERSION.SDK_INT;
      // Example: a requested key algorithm with minSdk 23 on a device at SDK 21 falls back to
      // RSA_ECB_PKCS1Padding. At SDK 23 or above, the requested algorithm is kept.
      if (keyAlgorithm.minSdk > sdk) {
         keyAlgorithm = KeyCipherAlgorithm.RSA_ECB_PKCS1Padding;
      }

      this.tertiary = keyAlgorithm;
      Object storageOption = options.get("storageCipherAlgorithm");
      String storageName;
      if (storageOption != null) {
         storageName = storageOption.toString();
      } else {
         storageName = "AES_CBC_PKCS7Padding";
      }

      StorageCipherAlgorithm storageAlgorithm = StorageCipherAlgorithm.valueOf(storageName);
      // Same rule for the storage cipher: an algorithm newer than the device falls back to
      // AES_CBC_PKCS7Padding.
      if (storageAlgorithm.minSdk > sdk) {
         storageAlgorithm = StorageCipherAlgorithm.AES_CBC_PKCS7Padding;
      }

      this.quaternary = storageAlgorithm;
   }

   /**
    * Translation variant 1. Only the translator is stored here. prepareTranslationModel reads its
    * model manager from this slot and then writes file paths into the other three slots.
    */
   public ResourceHolder(TranslateJni translator) {
      this.variant = 1;
      this.quaternary = translator;
   }

   /**
    * Primary is the scope and secondary the block. Tertiary is a channel created with
    * Integer.MAX_VALUE capacity. A completion handler holding the observer and this holder is
    * registered only when the scope's context contains a Job; with no Job, nothing is registered.
    */
   public ResourceHolder(CoroutineScope scope, ResultObserver observer, SuspendBlock block) {
      this.variant = 19;
      this.primary = scope;
      this.secondary = block;
      this.tertiary = Channels.create(Integer.MAX_VALUE, null, null, 6);
      this.quaternary = new DispatchTask(28);
      Job job = (Job)scope.getCoroutineContext().get(JobKey.INSTANCE);
      if (job != null) {
         job.invokeOnCompletion(new CompletionHandler(observer, this));
      }
   }

   /**
    * Ends one background push that the variant-12 constructor started. It detaches the registry
    * from the receiver and destroys that engine. It then finishes the PendingResult read from the
    * receiver, if one is present, and clears it so a repeated call does not finish it twice.
    */
   public static void finishBroadcast(ResourceHolder holder) {
      FlutterEngine engine = (FlutterEngine)holder.quaternary;
      engine.registry.detachFromBroadcastReceiver();
      engine.destroy();
      FirebaseMessagingReceiver receiver = (FirebaseMessagingReceiver)holder.primary;
      BroadcastReceiver.PendingResult pendingResult = receiver.a;
      if (pendingResult != null) {
         pendingResult.finish();
         receiver.a = null;
      }
   }

   /**
    * eglGetError reports, and resets, the last error on the calling thread, so call this right
    * after the EGL operation it checks. Example: operation "eglCreateContext" with error 12297
    * throws "eglCreateContext: EGL error: 0x3009".
    */
   public static void checkEglError(String operation) {
      int error = EGL14.eglGetError();
      // 12288 is EGL_SUCCESS
      if (error != 12288) {
         throw new RuntimeException(StringHelper.builder(operation, ": EGL error: 0x").append(Integer.toHexString(error)).toString());
      }
   }

   /**
    * Fragments are keyed by who. If a non-null manager is already stored for that key, the call is
    * ignored and the first manager is kept. Logging happens only when verbose level 2 is enabled.
    */
   public void addActiveFragment(FragmentStateManager manager) {
      Fragment fragment = manager.fragment;
      HashMap active = (HashMap)this.secondary;
      if (active.get(fragment.who) != null) {
         return;
      }

      active.put(fragment.who, manager);
      if (FragmentManager.isLoggingEnabled(2)) {
         Log.v("FragmentManager", "Added fragment to active set " + fragment);
      }
   }

   /**
    * The append happens under the list's own lock, matching the snapshot taken in
    * getAddedFragments. Adding a fragment that is already in the list goes to
    * Failures.illegalState with the fragment in the message instead.
    */
   public void addFragment(Fragment fragment) {
      if (!((ArrayList)this.primary).contains(fragment)) {
         synchronized((ArrayList)this.primary) {
            ((ArrayList)this.primary).add(fragment);
         }

         fragment.added = true;
         return;
      }

      Failures.illegalState(fragment, "Fragment already added: ");
   }

   /**
    * The entry is removed before onCancel runs, so it is gone even if onCancel throws. The reply
    * is a success envelope, or an error envelope carrying the exception message. Reply may be
    * null, in which case no answer is sent. An unknown id answers "No active stream to cancel".
    */
   public void cancelStream(long id, Object arguments, BinaryReply reply) {
      MethodCodec codec = (MethodCodec)((CodecHolder)this.quaternary).codec;
      StreamEntry stream = (StreamEntry)((ConcurrentHashMap)this.secondary).remove(Long.valueOf(id));
      if (stream != null) {
         try {
            stream.handler.onCancel(arguments);
            if (reply != null) {
               reply.reply(codec.encodeSuccessEnvelope(null));
            }
         } catch (RuntimeException error) {
            this.logStreamError(id, "Failed to close event stream", error);
            if (reply != null) {
               reply.reply(codec.encodeErrorEnvelope("error", null, error.getMessage()));
            }
         }
      } else if (reply != null) {
         reply.reply(codec.encodeErrorEnvelope("error", null, "No active stream to cancel"));
      }
   }

   /**
    * The framework callback receives platform types. The mode wrapper comes from the cache in
    * tertiary, and the menu wrapper is created on first use and kept in quaternary. The same
    * support menu therefore maps to the same wrapped Menu across calls.
    */
   public boolean createActionMode(SupportActionMode mode, Menu menu) {
      ActionMode.Callback callback = (ActionMode.Callback)this.primary;
      ActionModeWrapper wrapper = this.getActionModeWrapper(mode);
      SimpleMap menus = (SimpleMap)this.quaternary;
      Menu wrappedMenu = (Menu)menus.get(menu);
      if (wrappedMenu == null) {
         wrappedMenu = new MenuWrapper((Context)this.secondary, (SupportMenu)menu);
         menus.put(menu, wrappedMenu);
      }

      return callback.onCreateActionMode(wrapper, wrappedMenu);
   }

   /**
    * Unlike menus, item wrappers are not cached: each click builds a new MenuItemWrapper.
    */
   public boolean dispatchActionItemClick(SupportActionMode mode, MenuItem item) {
      ActionMode.Callback callback = (ActionMode.Callback)this.primary;
      ActionModeWrapper wrapper = this.getActionModeWrapper(mode);
      MenuItemWrapper wrappedItem = new MenuItemWrapper((Context)this.secondary, (SupportMenuItem)item);
      return callback.onActionItemClicked(wrapper, wrappedItem);
   }

   /**
    * Searches depth first. For each active manager whose fragment's who differs, it searches that
    * fragment's child store recursively, and the first non-null match wins. Null placeholders left
    * by removeActiveFragment are skipped. The visiting order follows the HashMap's iteration
    * order.
    */
   public Fragment findActiveFragment(String who) {
      for (FragmentStateManager manager : (Collection<FragmentStateManager>)((HashMap)this.secondary).values()) {
         if (manager != null) {
            Fragment fragment = manager.fragment;
            if (!who.equals(fragment.who)) {
               fragment = fragment.childFragmentManager.fragmentStore.findActiveFragment(who);
            }

            if (fragment != null) {
               return fragment;
            }
         }
      }

      return null;
   }

   /**
    * Checks, in order: parameters present, both key materials present, the AES size matching, the
    * HMAC size matching, and the id requirement (the Integer in quaternary) present exactly when
    * the variant is not NO_PREFIX. Each failed check passes its message to a helper and returns
    * null. The prefix is empty for NO_PREFIX, or five bytes: a marker byte of 0 or 1 followed by
    * the big-endian id.
    */
   public KeyHandle buildKey() {
      KeyParams params = (KeyParams)this.primary;
      if (params != null) {
         KeyMaterial aesKey = (KeyMaterial)this.secondary;
         if (aesKey != null) {
            KeyMaterial hmacKey = (KeyMaterial)this.tertiary;
            if (hmacKey != null) {
               if (params.aesKeySize == ((KeyBytes)aesKey.bytes).data.length) {
                  if (params.hmacKeySize == ((KeyBytes)hmacKey.bytes).data.length) {
                     KeyVariant keyVariant = params.variant;
                     KeyVariant noPrefix = KeyVariant.NO_PREFIX;
                     // Rejects parameters that carry a prefix while no id is stored.
                     if (keyVariant != noPrefix && (Integer)this.quaternary == null) {
                        com.google.gson.internal.a.e("Cannot create key without ID requirement with parameters with ID requirement");
                        return null;
                     }

                     // Any state that fails this test is NO_PREFIX with an id set, which is
                     // rejected after the block.
                     if (keyVariant != noPrefix || (Integer)this.quaternary == null) {
                        if (keyVariant == noPrefix) {
                           KeyBytes.copyFrom(new byte[0]);
                        } else if (keyVariant == KeyVariant.PREFIX_ZERO) {
                           // ByteBuffer is big-endian by default. For example, id 258 gives 00 00
                           // 00 01 02 here, and PREFIX_ONE gives 01 00 00 01 02.
                           KeyBytes.copyFrom(ByteBuffer.allocate(5).put((byte)0).putInt(((Integer)this.quaternary).intValue()).array());
                        } else {
                           if (keyVariant != KeyVariant.PREFIX_ONE) {
                              com.google.gson.internal.a.i(((KeyParams)this.primary).variant, "Unknown AesCtrHmacAeadParameters.Variant: ");
                              return null;
                           }

                           KeyBytes.copyFrom(ByteBuffer.allocate(5).put((byte)1).putInt(((Integer)this.quaternary).intValue()).array());
                        }

                        return new KeyHandle();
                     }

                     com.google.gson.internal.a.e("Cannot create key with ID requirement with parameters without ID requirement");
                     return null;
                  }

                  com.google.gson.internal.a.e("HMAC key size mismatch");
                  return null;
               }

               com.google.gson.internal.a.e("AES key size mismatch");
               return null;
            }
         }

         com.google.gson.internal.a.e("Cannot build without key material");
         return null;
      }

      com.google.gson.internal.a.e("Cannot build without parameters");
      return null;
   }

   /**
    * The caller's request must not carry Sec-WebSocket-Extensions, because this method adds that
    * header itself. If the header is already there, the socket receives a ProtocolException naming
    * it and no call is made.
    */
   public void connectWebSocket() {
      HttpClient client = (HttpClient)this.primary;
      NavigationRoute request = (NavigationRoute)this.secondary;
      DispatchTask socketListener = new DispatchTask(12, (SocketListener)this.tertiary);
      f_2 webSocket = new f_2(client.taskRunner, request, socketListener, new Random(), 0, client.closeTimeout, client.minCompressSize);
      if (request.headers.get("Sec-WebSocket-Extensions") != null) {
         f_2.c(webSocket, new ProtocolException("Request header not permitted: 'Sec-WebSocket-Extensions'"), 6);
      } else {
         // Copies the client with its own event-listener factory and the socket's default protocol
         // list. The checks follow the builder's rules: the list must contain h2 prior knowledge
         // or HTTP/1.1, prior knowledge must stand alone, HTTP/1.0 is not allowed, and null is not
         // allowed. Each failure returns early without storing the socket.
         HttpClientConfig builder = client.newBuilder();
         builder.eventListenerFactory = new CommonFactory(4);
         List defaultProtocols = f_2.ONLY_HTTP1;
         defaultProtocols.getClass();
         ArrayList protocols = new ArrayList<>(defaultProtocols);
         Protocol priorKnowledge = Protocol.H2_PRIOR_KNOWLEDGE;
         if (!protocols.contains(priorKnowledge) && !protocols.contains(Protocol.HTTP_1_1)) {
            CommonFactory.invalidArgument(protocols, "protocols must contain h2_prior_knowledge or http/1.1: ");
            return;
         }

         if (protocols.contains(priorKnowledge) && protocols.size() > 1) {
            CommonFactory.invalidArgument(protocols, "protocols containing h2_prior_knowledge cannot use other protocols: ");
            return;
         }

         if (protocols.contains(Protocol.HTTP_1_0)) {
            CommonFactory.invalidArgument(protocols, "protocols must not contain http/1.0: ");
            return;
         }

         if (protocols.contains(null)) {
            Failures.illegalArgument("protocols must not contain null");
            return;
         }

         // SPDY_3 is dropped silently rather than rejected. The route database is reset when the
         // resulting list differs from the builder's current one.
         protocols.remove(Protocol.SPDY_3);
         if (!protocols.equals(builder.protocols)) {
            builder.routeDatabase = null;
         }

         List immutableProtocols = Collections.unmodifiableList(protocols);
         immutableProtocols.getClass();
         builder.protocols = immutableProtocols;
         HttpClient webSocketClient = new HttpClient(builder);
         // Upgrade handshake headers. Version 13 is the one defined by RFC 6455, and the key is
         // the random key of the socket built above.
         requests.RequestHeaderBuilder requestBuilder = request.newBuilder();
         requestBuilder.header("Upgrade", "websocket");
         requestBuilder.header("Connection", "Upgrade");
         requestBuilder.header("Sec-WebSocket-Key", webSocket.key);
         requestBuilder.header("Sec-WebSocket-Version", "13");
         requestBuilder.header("Sec-WebSocket-Extensions", "permessage-deflate");
         NavigationRoute upgradeRequest = new NavigationRoute(requestBuilder);
         // The call is stored on the socket before it is enqueued. The callback receives both the
         // socket and the upgrade request.
         o_2 call = new o_2(webSocketClient, upgradeRequest, true);
         webSocket.a = call;
         call.enqueue(new SwitchingHolder(10, webSocket, upgradeRequest));
      }

      // Assigned on both branches, including the rejected-header case, so sendBytes always finds a
      // socket in quaternary after this method runs.
      this.quaternary = webSocket;
   }

   /**
    * Requires a token loaded by initInstallationId. Once the token has expired (now >= expiresAt),
    * a refresh with retries is attempted only if the fetcher already has a token. Success replaces
    * quaternary with the fetcher's token. Failure records a backoff error and returns the stale
    * value. Timing is reported in finally, even when an exception escapes.
    */
   public String getInstallationToken() throws InterruptedException {
      DispatchTask tracer = (DispatchTask)this.tertiary;
      TokenFetcher fetcher = (TokenFetcher)this.primary;
      StateChecks.checkState(this.quaternary != null);
      InstallationToken token = (InstallationToken)this.quaternary;
      token.getClass();
      // Refresh the temporary token once it has expired
      if (System.currentTimeMillis() >= token.expiresAt) {
         EventStats tracker = new EventStats();
         tracker.start();
         try {
            boolean refreshed;
            if (fetcher.token == null) {
               refreshed = false;
            } else {
               refreshed = RetryPolicy.runWithRetry(new ActionTask(fetcher, tracker, 11, false));
               if (!refreshed) {
                  RpcError error = RpcError.RPC_EXPONENTIAL_BACKOFF_FAILED;
                  tracker.events.add(error);
               }
            }

            if (refreshed) {
               this.quaternary = fetcher.token;
            }
         } finally {
            tracker.finish();
            tracer.startRequest(bc_2.INSTALLATION_ID_REFRESH_TEMPORARY_TOKEN, tracker);
         }
      }

      StateChecks.checkState(this.quaternary != null);
      return (String)((InstallationToken)this.quaternary).value;
   }

   /**
    * Loads the stored token first. Only when none is found does it generate a new id, register it
    * with retries and save the returned token. Each tracker is reported in its own finally block,
    * the registration one before the init one. On failure, both errors are recorded and quaternary
    * stays null.
    */
   public void initInstallationId() throws InterruptedException {
      TokenFetcher fetcher = (TokenFetcher)this.primary;
      IdStore store = (IdStore)this.secondary;
      DispatchTask tracer = (DispatchTask)this.tertiary;
      EventStats initTracker = new EventStats();
      initTracker.start();
      try {
         InstallationToken stored = store.load(initTracker);
         if (stored != null) {
            this.quaternary = stored;
         } else {
            EventStats registerTracker = new EventStats();
            registerTracker.start();
            try {
               // 17 random bytes are Base64-encoded with flags 11 (URL_SAFE, NO_WRAP and
               // NO_PADDING), giving 23 chars, of which 22 are kept. Because the top four bits of
               // the first byte are forced to 0111, the first six bits range from 28 to 31, so
               // every id starts with c, d, e or f.
               byte[] idBytes = new byte[17];
               InstallationIds.random.nextBytes(idBytes);
               // Mark the first byte with a fixed 0x70 prefix
               idBytes[0] = (byte)(idBytes[0] & 0xf | 0x70);
               String id = Base64.encodeToString(idBytes, 11).substring(0, 22);
               Log.d("MLKitInstallationIdGenerator", "Generated installation id: ".concat(id));
               InstallationId installationId = new InstallationId(id);
               RegisterIdTask task = new RegisterIdTask();
               task.client = fetcher;
               task.installationId = installationId;
               task.tracker = registerTracker;
               if (!RetryPolicy.runWithRetry(task)) {
                  registerTracker.addError(RpcError.RPC_EXPONENTIAL_BACKOFF_FAILED);
                  registerTracker.addError(RpcError.RPC_ERROR);
               } else {
                  InstallationToken token = fetcher.token;
                  this.quaternary = token;
                  if (token != null) {
                     store.save(token, registerTracker);
                  }
               }
            } finally {
               registerTracker.finish();
               tracer.startRequest(bc_2.INSTALLATION_ID_REGISTER_NEW_ID, registerTracker);
            }
         }
      } finally {
         initTracker.finish();
         tracer.startRequest(bc_2.INSTALLATION_ID_INIT, initTracker);
      }
   }

   /**
    * Returns null both for unknown keys and for keys left mapped to null by removeActiveFragment.
    */
   public Fragment getActiveFragment(String who) {
      FragmentStateManager manager = (FragmentStateManager)((HashMap)this.secondary).get(who);
      if (manager != null) {
         return manager.fragment;
      }

      return null;
   }

   /**
    * Skips null placeholders, so the list holds only live managers.
    */
   public ArrayList getActiveFragmentStateManagers() {
      ArrayList list = new ArrayList<>();
      for (FragmentStateManager manager : (Collection<FragmentStateManager>)((HashMap)this.secondary).values()) {
         if (manager != null) {
            list.add(manager);
         }
      }

      return list;
   }

   /**
    * Returns a copy taken under the list's lock. When the list is empty, it returns the shared
    * immutable empty list instead of allocating.
    */
   public List getAddedFragments() {
      if (((ArrayList)this.primary).isEmpty()) {
         return Collections.EMPTY_LIST;
      } else {
         synchronized((ArrayList)this.primary) {
            return new ArrayList<>((ArrayList)this.primary);
         }
      }
   }

   /**
    * Finds the wrapper for a mode by linear identity search. A new wrapper is appended so later
    * callbacks for the same mode reuse it; nothing here removes entries.
    */
   public ActionModeWrapper getActionModeWrapper(SupportActionMode mode) {
      ArrayList wrappers = (ArrayList)this.tertiary;
      int size = wrappers.size();

      for(int index = 0; index < size; ++index) {
         ActionModeWrapper wrapper = (ActionModeWrapper)wrappers.get(index);
         if (wrapper != null && wrapper.wrappedMode == mode) {
            return wrapper;
         }
      }

      ActionModeWrapper wrapper = new ActionModeWrapper((Context)this.secondary, mode);
      wrappers.add(wrapper);
      return wrapper;
   }

   /**
    * Keeps null placeholders as null elements, so the result is as long as the active map, unlike
    * getActiveFragmentStateManagers.
    */
   public ArrayList getFragmentsList() {
      ArrayList list = new ArrayList<>();
      for (FragmentStateManager manager : (Collection<FragmentStateManager>)((HashMap)this.secondary).values()) {
         if (manager != null) {
            list.add(manager.fragment);
            continue;
         }

         list.add(null);
      }

      return list;
   }

   /**
    * Builds the output spec from the input resolution and the config's crop, rotation and
    * mirroring. The camera output is passed only when the input edge has a camera transform. The
    * output surface is then resolved asynchronously on the main thread, and the SwitchingHolder
    * callback is told of the outcome.
    */
   public void linkOutputEdge(SurfaceEdge inputEdge, Map.Entry entry) {
      SurfaceEdge outputEdge = (SurfaceEdge)entry.getValue();
      Logger.debug("SurfaceProcessorNode", "     -> outputEdge = " + outputEdge);
      Size resolution = inputEdge.streamSpec.resolution;
      Rect cropRect = ((OutputConfig)entry.getKey()).cropRect;
      SurfaceOutput camera;
      if (inputEdge.hasCameraTransform) {
         camera = (SurfaceOutput)this.secondary;
      } else {
         camera = null;
      }

      int rotation = ((OutputConfig)entry.getKey()).rotationDegrees;
      boolean mirroring = ((OutputConfig)entry.getKey()).mirroring;
      OutputSpec spec = new OutputSpec(resolution, cropRect, camera, rotation, mirroring);
      int format = ((OutputConfig)entry.getKey()).format;
      outputEdge.getClass();
      ThreadChecker.checkMainThread();
      outputEdge.checkNotClosed();
      // The flag is set only after the check passes, so a second link of the same edge is rejected
      // with this message.
      Checks.checkState("Consumer can only be linked once.", !outputEdge.consumerLinked);
      outputEdge.consumerLinked = true;
      SettableSurface surface = outputEdge.settableSurface;
      Futures.addCallback(Futures.transformAsync(surface.getSurface(), new LinkFunction(outputEdge, surface, format, spec, null), MainExecutor.mainThreadExecutor()),
            new SwitchingHolder(this, outputEdge, 5), MainExecutor.mainThreadExecutor());
   }

   /**
    * Appends the stream id to the message. For example, id 42 logs "Failed to open event stream
    * [id=42]" under the fixed channel tag.
    */
   public void logStreamError(long id, String message, RuntimeException error) {
      LogUtil.error("StreamsChannel#io.ably.flutter.stream", message + " [id=" + id + "]", error);
   }

   /**
    * Binds the stored context on the current thread, using the same EGL surface for both draw and
    * read. releaseCurrent undoes this binding.
    */
   public void makeContextCurrent() {
      EGLDisplay display = (EGLDisplay)this.primary;
      EGLSurface surface = (EGLSurface)this.tertiary;
      if (!EGL14.eglMakeCurrent(display, surface, surface, (EGLContext)this.secondary)) {
         GlUtil.fail("eglMakeCurrent failed");
      }
   }

   /**
    * Methods have the form "listen#<id>" or "cancel#<id>". "listen#42" opens stream 42.
    * "listen#abc" answers an error envelope with the NumberFormatException message. A method
    * without exactly one "#", or with any other action such as "open#1", gets a null reply.
    */
   @Override
   public void onMessage(ByteBuffer message, BinaryReply reply) {
      MethodCodec codec = (MethodCodec)((CodecHolder)this.quaternary).codec;
      MethodCall call = codec.decodeMethodCall(message);
      String method = call.method;
      Object arguments = call.arguments;
      String[] parts = method.split("#");
      if (parts.length != 2) {
         reply.reply(null);
         return;
      }

      long id;
      try {
         id = Long.parseLong(parts[1]);
      } catch (NumberFormatException error) {
         reply.reply(codec.encodeErrorEnvelope("error", null, error.getMessage()));
         return;
      }

      String action = parts[0];
      action.getClass();
      if (!action.equals("cancel")) {
         if (!action.equals("listen")) {
            reply.reply(null);
            return;
         }

         // The sink is bound to this holder and the id. A new handler is created for every listen.
         EventSinkImpl sink = new EventSinkImpl(this, id);
         ((CommonFactory)this.primary).getClass();
         MessageBridge handler = new MessageBridge(7);
         StreamEntry stream = new StreamEntry(sink, handler);
         ConcurrentHashMap streams = (ConcurrentHashMap)this.secondary;
         // An existing stream with the same id (a repeated listen, as after a hot restart) is
         // cancelled with its own listen arguments and replaced. The new listen arguments are
         // recorded in tertiary.
         StreamEntry previous = (StreamEntry)streams.put(id, stream);
         if (previous != null) {
            previous.handler.onCancel(((ConcurrentHashMap)this.tertiary).get(id));
         }
         ((ConcurrentHashMap)this.tertiary).put(id, arguments);
         try {
            handler.onListen(arguments, sink);
            reply.reply(codec.encodeSuccessEnvelope(null));
            return;
         } catch (RuntimeException error) {
            // On failure only the stream entry is removed; the arguments recorded in tertiary
            // remain until another listen replaces them.
            streams.remove(Long.valueOf(id));
            this.logStreamError(id, "Failed to open event stream", error);
            reply.reply(codec.encodeErrorEnvelope("error", null, error.getMessage()));
            return;
         }
      }

      // Cancel shares cancelStream with a non-null reply, so every cancel request is answered.
      this.cancelStream(id, arguments, reply);
   }

   /**
    * When Dart reports it is ready, the extras stored at construction are pushed to Dart, and the
    * response goes to a ResultCallback bound to this holder. Any other method answers
    * notImplemented.
    */
   public void onMethodCall(MethodCall call, MethodResult result) {
      if (call.method.equals("pushBackgroundFlutterApplicationReadyOnAndroid")) {
         ((MethodChannel)this.tertiary).invokeMethod("pushOnBackgroundMessage", (BundleMessage)this.secondary, new ResultCallback(0, this));
      } else {
         result.notImplemented();
      }

   }

   /**
    * Prepares the manager's model directory and writes three files from the rapid-response config
    * values, one for each key built from the language pair. An IOException is logged as an event
    * rather than thrown, and the existence checks still run. Each slot then holds the path of the
    * matching file under modelDirectory, or null when that file is missing.
    */
   public void prepareTranslationModel(String modelDirectory, String source, String target) {
      TranslateModelManager manager = ((TranslateJni)this.quaternary).d;
      TranslateSettings settings = manager.settings;
      File directory = manager.files.getModelDirectory(TranslateModels.forLanguages(source, target), ModelType.TRANSLATE, false);
      String pairKey = TranslateModelManager.languagePairKey(source, target);
      try {
         ModelFiles.prepareDirectory(directory);
         String nmtKey = "nl_translate_rapid_response_nmt_".concat(pairKey);
         ConfigValues values = settings.config;
         String nmtValue = values.get(nmtKey);
         TranslateModelManager.writeFile(directory, TranslateModelManager.nmtFileName(source, target), nmtValue);
         String pbmtValue = values.get("nl_translate_rapid_response_pbmt_".concat(pairKey));
         TranslateModelManager.writeFile(directory, TranslateModelManager.pbmtFileName(source, target), pbmtValue);
         String sttValue = values.get("nl_translate_rapid_response_stt_".concat(pairKey));
         TranslateModelManager.writeFile(directory, TranslateModelManager.sttFileName(source, target), sttValue);
      } catch (IOException error) {
         LanguagePair pair = new LanguagePair();
         pair.source = source;
         pair.target = target;
         TranslateEvent event = new TranslateEvent(pair);
         ModelLoader loader = manager.modelLoader;
         new EventLogger(loader.transport, loader.options, event, 2).logError(ac_2.RAPID_RESPONSE_COULD_NOT_BE_WRITTEN, bc_2.ON_DEVICE_TRANSLATOR_LOAD);
      }

      File nmtFile = new File(modelDirectory, TranslateModelManager.nmtFileName(source, target));
      File pbmtFile = new File(modelDirectory, TranslateModelManager.pbmtFileName(source, target));
      File sttFile = new File(modelDirectory, TranslateModelManager.sttFileName(source, target));
      this.primary = !nmtFile.exists() ? null : nmtFile.getPath();
      this.secondary = !pbmtFile.exists() ? null : pbmtFile.getPath();
      this.tertiary = sttFile.exists() ? sttFile.getPath() : null;
   }

   /**
    * For variant 9, EGL teardown runs only when a real display is held, in this order: destroy the
    * surface, destroy the context, release the thread, terminate the display. The Android Surface
    * is released next, and the slots are reset to the EGL no-display, no-context and no-surface
    * constants. Every other variant releases the processor in primary, then posts a BoundRunnable
    * bound to this holder to the main thread.
    */
   public void release() {
      switch(this.variant) {
      case 9:
         if (!Objects.equals((EGLDisplay)this.primary, EGL14.EGL_NO_DISPLAY)) {
            EGL14.eglDestroySurface((EGLDisplay)this.primary, (EGLSurface)this.tertiary);
            EGL14.eglDestroyContext((EGLDisplay)this.primary, (EGLContext)this.secondary);
            EGL14.eglReleaseThread();
            EGL14.eglTerminate((EGLDisplay)this.primary);
         }

         ((Surface)this.quaternary).release();
         this.primary = EGL14.EGL_NO_DISPLAY;
         this.secondary = EGL14.EGL_NO_CONTEXT;
         this.tertiary = EGL14.EGL_NO_SURFACE;
         this.quaternary = null;
         return;
      default:
         ((SurfaceProcessor)this.primary).release();
         ThreadChecker.runOnMainThread(new BoundRunnable(12, this));
         return;
      }
   }

   /**
    * Unbinds the context and surfaces from this thread. The display stays initialized until
    * release.
    */
   public void releaseCurrent() {
      EGLDisplay display = (EGLDisplay)this.primary;
      EGLSurface surface = EGL14.EGL_NO_SURFACE;
      if (!EGL14.eglMakeCurrent(display, surface, surface, EGL14.EGL_NO_CONTEXT)) {
         GlUtil.fail("eglMakeCurrent failed");
      }

   }

   /**
    * Retained fragments are removed from the retained set first. The active entry changes only if
    * it still maps to this exact manager, and then it is set to null rather than removed. The kept
    * key is the placeholder that the lookup methods skip and getFragmentsList reports as null.
    */
   public void removeActiveFragment(FragmentStateManager manager) {
      HashMap active = (HashMap)this.secondary;
      Fragment fragment = manager.fragment;
      if (fragment.retainInstance) {
         ((RetainedFragments)this.quaternary).removeRetainedFragment(fragment);
      }

      if (active.get(fragment.who) == manager && (FragmentStateManager)active.put(fragment.who, null) != null && FragmentManager.isLoggingEnabled(2)) {
         Log.v("FragmentManager", "Removed fragment from active set " + fragment);
      }

   }

   /**
    * Copies the data, so later changes to the caller's array do not alter the queued message.
    */
   public void sendBytes(byte[] data) {
      f_2 webSocket = (f_2)this.quaternary;
      data.getClass();
      byte[] copy = Arrays.copyOf(data, data.length);
      ByteString payload = new ByteString(copy);
      webSocket.getClass();
      synchronized(webSocket) {
         // Under the socket's lock, data is dropped once the socket has failed or a close has been
         // enqueued.
         if (webSocket.failed || webSocket.enqueuedClose) {
            return;
         }

         long queued = webSocket.queueSize;
         // Close instead of queueing beyond 16 MiB
         if (copy.length + queued <= 16777216L) {
            webSocket.queueSize = queued + copy.length;
            webSocket.p.add(new QueuedMessage(payload));
            webSocket.e();
            return;
         }

         webSocket.b(1001, null);
      }
   }

   /**
    * A null bundle removes the key. Either way, the previous bundle for the key, or null, is
    * returned.
    */
   public Bundle putBundle(String key, Bundle bundle) {
      HashMap bundles = (HashMap)this.tertiary;
      if (bundle != null) {
         return (Bundle)bundles.put(key, bundle);
      }

      return (Bundle)bundles.remove(key);
   }

   /**
    * Main thread only. Builds one output edge per config, asks the processor for the input
    * surface, links every output edge and registers the invalidation listeners. The returned map
    * is also kept in tertiary for those listeners.
    */
   public SizedHashMap transform(TransformInput input) {
      SurfaceProcessor processor = (SurfaceProcessor)this.primary;
      ThreadChecker.checkMainThread();
      String prefix = StringJoin.join("[", (String)this.quaternary, "] ");
      String processorName = String.valueOf(processor);
      SurfaceEdge inputEdge = input.inputEdge;
      List outputConfigs = input.outputConfigs;
      Logger.debug("SurfaceProcessorNode",
            prefix + "SurfaceProcessorNode Transform (Processor=" + processorName + "\n   inputEdge = " + inputEdge);
      Iterator iterator = outputConfigs.iterator();

      while(iterator.hasNext()) {
         Logger.debug("SurfaceProcessorNode", "   outputConfig = " + (OutputConfig)iterator.next());
      }

      // A new map replaces any map left by an earlier transform call.
      this.tertiary = new SizedHashMap(9);
      for (OutputConfig outputConfig : (List<OutputConfig>)outputConfigs) {
         AbstractMap outputs = (SizedHashMap)this.tertiary;
         Rect cropRect = outputConfig.cropRect;
         int rotation = outputConfig.rotationDegrees;
         boolean mirroring = outputConfig.mirroring;
         Matrix matrix = new Matrix(inputEdge.sensorToBufferTransform);
         RectF cropRectF = new RectF(cropRect);
         Size size = outputConfig.size;
         // The output matrix is the input's sensor-to-buffer transform followed by the mapping
         // from the crop rectangle to the output size, with the config's rotation and mirroring
         // applied.
         matrix.postConcat(TransformUtils.rectToRect(cropRectF, TransformUtils.sizeToRectF(size), rotation, mirroring));
         // The crop's aspect ratio, after rotation, must match the output size. For example, a
         // 1920x1080 crop rotated 90 degrees becomes 1080x1920, which fits a 720x1280 output but
         // not a 1280x720 one.
         Checks.checkArgument(TransformUtils.aspectRatiosMatch(TransformUtils.rotateSize(rotation, TransformUtils.rectToSize(cropRect)), size));
         Rect bounds = new Rect(0, 0, size.getWidth(), size.getHeight());
         StreamSpecBuilder specBuilder = inputEdge.streamSpec.toBuilder();
         specBuilder.resolution = size;
         StreamSpec streamSpec = specBuilder.build();
         // Output rotation is the input rotation minus the config rotation: 90 minus 90 gives 0.
         // Mirroring is set when the input and config mirroring flags differ.
         outputs.put(outputConfig, new SurfaceEdge(outputConfig.targets, outputConfig.format, streamSpec, matrix, false, bounds, inputEdge.rotationDegrees - rotation, -1, inputEdge.mirroring != mirroring));
      }

      SurfaceRequest request = inputEdge.createSurfaceRequest((SurfaceOutput)this.secondary, true);
      // A released processor cannot take the surface, so the request is told that no surface will
      // be provided.
      if (processor.released.get()) {
         request.willNotProvideSurface();
      } else {
         processor.executeSafely(new ProcessorTask(22, processor, request), new SurfaceRequestCallback(request, 1));
      }

      // Each edge is linked before its invalidation listener is added. The listener gets this
      // holder, the input edge and the map entry.
      for (Map.Entry entry : (Set<Map.Entry>)((SizedHashMap)this.tertiary).entrySet()) {
         this.linkOutputEdge(inputEdge, entry);
         ((SurfaceEdge)entry.getValue()).addOnInvalidatedListener(new EdgeCallback(this, inputEdge, entry, 7));
      }

      SizedHashMap outputs = (SizedHashMap)this.tertiary;
      MapAction invalidation = new MapAction(5, outputs);
      inputEdge.invalidationListeners.add(invalidation);
      return (SizedHashMap)this.tertiary;
   }
}
