/*
 * Adapts one object to many callback, provider and listener interfaces. What the shared target
 * field holds is fixed by the constructor that built the object and, for callbacks, by kind. Each
 * interface method casts target to the type it needs and works on it. The work covers resolving
 * content URIs, registering camera capture keys over a message channel, and updating a versioned
 * state holder with a compare-and-set loop. It also forwards success and failure to completers,
 * reply callbacks or holders, and queues telemetry log jobs. An instance works only through the
 * methods that match what its target holds; the others fail when target is cast or used.
 */
package app.messaging;

import android.app.Activity;
import android.content.Context;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.preference.PreferenceManager;

import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.camera2.compat.quirk.SmallDisplaySizeQuirk;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;

import builders.RequestBuilder;

import flow.MutableState;
import flow.StateFlows;

import io.ably.lib.types.BasePaginatedResult;
import io.ably.lib.types.Callback;
import io.ably.lib.types.ErrorInfo;

import java.io.File;
import java.io.IOException;
import java.nio.file.attribute.FileAttribute;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.camera.container.Container.Quirks;
import compat.ReplyHandler;

import plugin.messaging.EventStats;
import plugin.messaging.ImmutableLists;
import plugin.messaging.InstallationIdStore;
import plugin.messaging.bc_2;
import plugin.messaging.LogPayload;
import plugin.messaging.PreferenceKeys;
import plugin.messaging.ProvidedValue;
import plugin.messaging.TelemetryLogger;
import plugin.messaging.ValueProvider;

import app.support.ApiError;
import app.support.ApiRegistrar;
import app.support.CallbackHolder;
import app.support.CallbackInvoker;
import app.support.CompatAdapter;
import app.support.InstanceManager;
import app.support.Replies;
import app.support.ResultCallback;

import state.DataState;
import state.FailedState;
import state.FinalState;
import state.InitialState;
import state.State;

import atomic.Symbols;
import background.BackgroundExecutor;
import background.ConfigReader;
import messaging.MessageBridge;
import app.bridge.PayloadCodec;
import channels.BinaryMessenger;
import collect.ListBuilder;
import collections.NullableLists;
import completion.ResultCompleter;
import completion.ResultResolver;
import core.Failures;
import device.DeviceQuirks;
import diagnostics.Logger;
import errors.OperationCancelledException;
import factory.InstanceFactory;
import fileprovider.PathStrategies;
import fileprovider.PathStrategy;
import futures.FutureChain;
import futures.FutureListener;
import handlers.CompletionListener;
import inject.ContextProvider;
import installations.NullChecks;
import jobs.LogJob;
import lang.Checks;
import logging.DebugLog;
import markers.Symbol;
import outcome.Failure;
import outcome.Outcome;
import realtime.Dispatcher;
import realtime.PageResult;
import receivers.WorkHandler;
import registry.ComponentRegistry;
import registry.InstanceLookup;
import results.ResultHolder;
import settings.PluginState;
import settings.PreferenceStore;
import text.ErrorFactory;
import transport.ConnectionManager;
import transport.Transport;
import transport.TransportListener;
import work.WorkItem;

public class DispatchTask
implements ValueProvider,
InstanceFactory,
Callback,
WorkHandler,
ResultResolver,
FutureListener,
InstanceLookup,
PreferenceStore {
    public final int kind;
    /**
     * The int-only constructor picks this value by kind, and the Context and Quirks constructors
     * build it. The (int, Object) constructor takes it as given, and the (int, boolean)
     * constructor leaves it null.
     */
    public Object target;

    /**
     * Kind 22 takes the extra-cropping quirk from the device quirks. Kind 28 starts a counter at
     * zero, and kind 29 starts a state flow at InitialState. Any other kind takes the
     * small-display-size quirk.
     */
    public DispatchTask(int kind) {
        this.kind = kind;
        switch (kind) {
            case 22: {
                this.target = (ExtraCroppingQuirk) DeviceQuirks.getAll().get(ExtraCroppingQuirk.class);
                return;
            }
            case 28:
                this.target = new AtomicInteger(0);
                return;
            case 29:
                this.target = StateFlows.create(InitialState.INSTANCE);
                return;
            default: {
                this.target = (SmallDisplaySizeQuirk) DeviceQuirks.getAll().get(SmallDisplaySizeQuirk.class);
                return;
            }
        }
    }

    public DispatchTask(int kind, boolean flag) {
        this.kind = kind;
    }

    public DispatchTask(int kind, Object object) {
        this.kind = kind;
        this.target = object;
    }

    /**
     * Kind 3: target is a telemetry logger built from the context, a config reader and an
     * installation ID store. The store and the logger are both keyed by the same
     * shared-installation-id name.
     */
    public DispatchTask(Context context) {
        this.kind = 3;
        TelemetryLogger logger = new TelemetryLogger(context, new ConfigReader(context), new InstallationIdStore(context, PreferenceKeys.forName("shared-installation-id").value()), "shared-installation-id");
        this.target = logger;
    }

    public DispatchTask(Quirks quirks) {
        this.kind = 23;
        this.target = (IncorrectJpegMetadataQuirk)quirks.get(IncorrectJpegMetadataQuirk.class);
    }

    public void dispatch(WorkItem item) {
        ((Dispatcher)this.target).post(new CompatAdapter(5, item));
    }

    @Override
    public Object chain(ResultCompleter completer) {
        // A FutureChain receives its completer one time only. If a completer is already set, the
        // state check fails before anything is overwritten. The returned string is only a label
        // naming the chain.
        FutureChain futureChain = (FutureChain)this.target;
        Preconditions.checkState("The result can only set once!", futureChain.completer == null);
        futureChain.completer = completer;
        return "FutureChain[" + futureChain + "]";
    }

    /**
     * Maps a file to a content URI under the given authority, using the configured root that is
     * the longest matching prefix of the file's canonical path. On any failure it throws
     * IllegalArgumentException.
     */
    public Uri getUriForFile(File file, String authority) {
        PathStrategy strategy = PathStrategies.forAuthority((Activity)this.target, authority);
        String canonicalPath;
        try {
            canonicalPath = file.getCanonicalPath();
        }
        catch (IOException iOException) {
            Logger.reportWithSubject(file, "Failed to resolve canonical path for ");
            return null;
        }
        // The loop picks the root with the longest path that is a directory prefix of the
        // canonical path, comparing normalized forms. Adding "/" before the prefix test stops a
        // root /data/files from matching /data/filesX. On equal length the entry met first is
        // kept. For roots images=/data/files/images and files=/data/files, the file
        // /data/files/images/a.png matches both, and images wins.
        java.util.Map.Entry bestEntry = null;
        Iterator iterator = strategy.roots.entrySet().iterator();
        while (iterator.hasNext()) {
            java.util.Map.Entry entry = (java.util.Map.Entry)iterator.next();
            String rootPath = ((File)entry.getValue()).getPath();
            if (!PathStrategies.normalize(canonicalPath).startsWith(PathStrategies.normalize(rootPath).concat("/")) || bestEntry != null && rootPath.length() <= ((File)bestEntry.getValue()).getPath().length()) continue;
            bestEntry = entry;
        }
        if (bestEntry != null) {
            String rootPath = ((File)bestEntry.getValue()).getPath();
            // The relative part drops the root and its separator, unless the root already ends in
            // "/". For the example above this gives a.png and the URI path images/a.png. The key
            // is fully encoded, while slashes in the relative part are left as they are.
            String relativePath = rootPath.endsWith("/") ? canonicalPath.substring(rootPath.length()) : canonicalPath.substring(rootPath.length() + 1);
            String encodedPath = Uri.encode((String)bestEntry.getKey()) + "/" + Uri.encode(relativePath, "/");
            return new Uri.Builder().scheme("content").authority(strategy.authority).encodedPath(encodedPath).build();
        }
        Logger.report(ErrorFactory.join("Failed to find configured root that contains ", canonicalPath));
        return null;
    }

    @Override
    public Object get() {
        // Returns the package name of the context that the provider yields. A null name is passed
        // to NullChecks.fail instead of being returned.
        String packageName = ((Context)((ContextProvider)this.target).get()).getPackageName();
        if (packageName != null) {
            return packageName;
        }
        NullChecks.fail("Cannot return null from a non-@Nullable @Provides method");
        return null;
    }

    @Override
    public Object getInstance(String name) {
        return ((ComponentRegistry)this.target).lookup(name, null);
    }

    @Override
    public Object createProvider() {
        return (ProvidedValue)this.target;
    }

    public State getValue() {
        return (State)((MutableState)this.target).getValue();
    }

    public void offerResult(State newState) {
        // getClass makes a null newState throw NullPointerException before the state holder is
        // read.
        newState.getClass();
        MutableState mutableState = (MutableState)this.target;
        Object current;
        Object next;
        // The loop retries until compareAndSet succeeds on the value it read, so a concurrent
        // writer forces a fresh decision. A FailedState or InitialState is replaced by newState. A
        // DataState is replaced only by a strictly newer version: with current version 3, new
        // version 5 replaces it, while 3 or 2 keeps it. A FinalState is kept. Any other state goes
        // to Failures.noMatch, and the method returns without writing.
        do {
            current = mutableState.getValue();
            State currentState = (State)current;
            next = currentState;
            if (next instanceof FailedState ? false : !Checks.areEqual(next, InitialState.INSTANCE)) {
                if (!(next instanceof DataState)) {
                    if (!(next instanceof FinalState)) {
                        Failures.noMatch();
                        return;
                    }
                } else if (newState.version > currentState.version) {
                    next = newState;
                }
            } else {
                next = newState;
            }
            // Nulls are stored as a marker symbol in the state holder
            Symbol nullSymbol = Symbols.NULL;
            if (current == null) {
                current = nullSymbol;
            }
            if (next == null) {
                next = nullSymbol;
            }
        } while (!mutableState.compareAndSet(current, next));
    }

    /**
     * The opened notification is forwarded only from the manager's active transport. One from a
     * superseded transport is logged and ignored.
     */
    public void onOpen() {
        TransportListener listener = (TransportListener)this.target;
        DebugLog.debug("x9.w", "onOpen()");
        Transport transport = listener.transport;
        ConnectionManager manager = (ConnectionManager)transport.owner;
        // The active-transport check is made under the manager's lock, but notifyOpened runs after
        // the lock is released. The comparison is by identity, so only that exact transport object
        // counts.
        synchronized (manager) {
            if (manager.activeTransport != transport) {
                DebugLog.warn("x9.n", "onTransportAvailable: ignoring connection event from superseded transport");
                return;
            }
        }
        listener.notifyOpened();
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        // Kind 10 stores the error in the result holder. Kind 8 leaves the switch and forwards the
        // error to a Callback target. Every other kind forwards it to a CompletionListener.
        switch (this.kind) {
            default: {
                ((CompletionListener)this.target).onError(errorInfo);
                return;
            }
            case 10: {
                ((ResultHolder)this.target).error = errorInfo;
                return;
            }
            case 8: 
        }
        ((Callback)this.target).onError(errorInfo);
    }

    @Override
    public void onFailure(Throwable throwable) {
        // Kind 4 treats OperationCancelledException as a successful reply with a null value and
        // fails the reply on anything else. Kind 5 fails the reply for every throwable. Other
        // kinds set the exception on a ResultCompleter.
        int kind = this.kind;
        if (kind != 4) {
            if (kind != 5) {
                ((ResultCompleter)this.target).setException(throwable);
            } else {
                Replies.fail(throwable, (ResultCallback)this.target);
            }
        } else {
            boolean cancelled = throwable instanceof OperationCancelledException;
            ResultCallback callback = (ResultCallback)this.target;
            if (cancelled) {
                Replies.succeed(null, callback);
            } else {
                Replies.fail(throwable, callback);
            }
        }
    }

    @Override
    public void onSuccess(Object object) {
        // Kinds 4 and 5 reply success with null and drop the value. Kind 8 wraps the paginated
        // result in a PageResult for the callback, and kind 10 stores the value in the holder.
        // Kinds other than 4, 5, 8, 10 and 14 call a no-argument onSuccess, so the value is
        // dropped.
        int kind = this.kind;
        if (kind != 4) {
            if (kind != 5) {
                if (kind != 8) {
                    if (kind != 10) {
                        if (kind != 14) {
                            ((CompletionListener)this.target).onSuccess();
                        } else {
                            ResultCompleter completer = (ResultCompleter)this.target;
                            // A throw from set is caught and turned into the completer's
                            // exception, so the completer is still finished.
                            try {
                                completer.set(object);
                            }
                            catch (Throwable throwable) {
                                completer.setException(throwable);
                            }
                        }
                    } else {
                        ((ResultHolder)this.target).value = object;
                    }
                } else {
                    BasePaginatedResult result = (BasePaginatedResult)object;
                    ((Callback)this.target).onSuccess(new PageResult(result));
                }
            } else {
                Replies.succeed(null, (ResultCallback)this.target);
            }
        } else {
            Replies.succeed(null, (ResultCallback)this.target);
        }
    }

    public void sendKeyInstance(CaptureRequest.Key key, CallbackHolder holder) {
        Object callback = holder.callback;
        // getClass makes a null key throw NullPointerException before the registrar is used.
        key.getClass();
        ApiRegistrar registrar = (ApiRegistrar)this.target;
        InstanceManager instanceManager = registrar.instanceManager;
        // While calls are ignored, the callback gets a wrapped failure at once, and nothing is
        // registered or sent.
        if (registrar.ignoreCalls) {
            ApiError error = new ApiError("ignore-calls-error", "Calls to Dart are being ignored.", "");
            CallbackInvoker.invoke("CaptureRequestKey", callback, Outcome.wrap(new Failure(error)));
            return;
        }
        // A key the instance manager already holds is not sent again. In that case the holder's
        // callback is not called.
        if (instanceManager.containsInstance(key)) {
            return;
        }
        // The new identifier is the only payload. The reply goes to a ReplyHandler built with the
        // holder, so the holder's callback gets the outcome.
        long identifier = instanceManager.addInstance(key);
        BinaryMessenger messenger = registrar.messenger;
        PayloadCodec codec = registrar.codec();
        new MessageChannel(messenger, "dev.flutter.pigeon.camera_android_camerax.CaptureRequestKey.pigeon_newInstance", codec, null).send(NullableLists.of(identifier), new ReplyHandler(26, holder));
    }

    public void savePreference(String key, String value) {
        // apply() updates the default shared preferences in memory at once and writes them to disk
        // in the background, so this method does not wait for the write.
        PreferenceManager.getDefaultSharedPreferences(((PluginState)this.target).context).edit().putString(key, value).apply();
    }

    public void startRequest(bc_2 event, EventStats stats) {
        long endTime;
        RequestBuilder builder = new RequestBuilder();
        long startTime = stats.startTime;
        // Both timestamps must be nonzero. A zero start or end throws IllegalStateException, and
        // nothing is logged.
        if (startTime != 0L && (endTime = stats.endTime) != 0L) {
            MessageBridge bridge = new MessageBridge();
            // The duration is end minus start with the sign bit cleared. Start 1000 and end 1500
            // give 500, while an end before the start gives a large positive value instead of a
            // negative one.
            bridge.fourth = endTime - startTime & Long.MAX_VALUE;
            ListBuilder list = stats.inputs;
            // Each list builder is marked shared before its first size items are copied into an
            // immutable list. Inputs go to the bridge's first slot, outputs to the third and
            // extras to the second.
            list.shared = true;
            bridge.first = ImmutableLists.copyOf(list.size, (Object[])list.items);
            list = stats.outputs;
            list.shared = true;
            bridge.third = ImmutableLists.copyOf(list.size, (Object[])list.items);
            list = stats.extras;
            list.shared = true;
            bridge.second = ImmutableLists.copyOf(list.size, (Object[])list.items);
            int status = stats.status;
            // A zero status is left out of the payload.
            if (status != 0) {
                bridge.fifth = status;
            }
            builder.payload = new LogPayload(bridge);
            ResultHolder holder = new ResultHolder(builder);
            TelemetryLogger logger = (TelemetryLogger)this.target;
            String tag = "o:a:mlkit:1.0.0";
            int attempts = 3;
            // The log job gets the logger, the holder wrapping the built request, the event, a
            // fixed tag and 3 attempts. It is handed to the background executor.
            LogJob job = new LogJob(logger, holder, event, tag, attempts);
            BackgroundExecutor.INSTANCE.execute(job);
            return;
        }
        throw new IllegalStateException();
    }
}
