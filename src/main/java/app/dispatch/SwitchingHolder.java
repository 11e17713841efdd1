/*
 * Acts as a two-slot callback object whose role is chosen by the int type, with primary and
 * secondary holding whatever collaborators that role casts them to. As a network callback it
 * completes a WebSocket upgrade: it gets the exchange, parses the Sec-WebSocket-Extensions header,
 * stores the result on the socket, installs the writer, the reader and the ping task, then reads
 * until the socket's s field leaves -1. Other roles report surface outputs and failures, deliver
 * or fail location results, keep the event sink while listening, fan out capture-session
 * callbacks, wrap a messenger binder, and list registrar names from service metadata.
 */
package app.dispatch;

import ab.v_2;

import ad.p_2;
import ad.t_2;
import ad.u_2;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.hardware.camera2.CameraCaptureSession;
import android.location.Location;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import androidx.camera.core.internal.compat.quirk.ImageCaptureFailedForSpecificCombinationQuirk;
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

import jc.b0_2;
import jc.d_2;
import jc.l_2;
import jc.r;

import k8.b_2;

import channels.MethodResult;

import kc.e;

import channels.EventListener;

import nc.o_2;
import nc.q_2;

import app.codec2.v9_2;

import app.messaging.RegistrarNameRetriever;

import plugin.messaging.ContextScope;
import plugin.messaging.TargetUtils;
import plugin.messaging.ResourceHolder;

import t0.c_2;

import kotlin.text.StringsKt;

import wd.g_2;

import y.t1_2;

import processing.SurfaceEdge;
import processing.SurfaceProcessor;
import surface.SurfaceOutput;

import z6.h_2;

public final class SwitchingHolder implements c_2, z6.a, d_2, md.a, EventListener {
  /**
   * Selects the behaviour of the constructors, onSuccess and a(); roles seen here are 3, 4, 5 and
   * 6, and other values take the default branches.
   */
  public final int type;
  /**
   * Its runtime type depends on the role, and each method casts it without checking, so a holder
   * used in the wrong role fails with a ClassCastException.
   */
  public Object primary;
  public Object secondary;

  /**
   * The boolean is ignored and both slots stay null until a setter-like callback such as onListen
   * fills primary.
   */
  public SwitchingHolder(int type, boolean b) {
    this.type = type;
  }

  /**
   * The parameter order is secondary then primary, the reverse of the three-argument constructor
   * below.
   */
  public SwitchingHolder(final Object secondary, SurfaceEdge primary, int type) {
    this.type = type;
    this.secondary = secondary;
    this.primary = primary;
  }

  /**
   * Exactly one slot ends up non-null: primary holds a platform Messenger, or secondary holds a
   * y5.e compat wrapper, depending on the binder's interface descriptor.
   */
  public SwitchingHolder(IBinder iBinder) {
    this.type = 6;
    Object iMessengerCompat;
    Messenger iMessenger;
    String descriptor;

    try {
      descriptor = iBinder.getInterfaceDescriptor();
      if (Objects.equals(descriptor, "android.os.IMessenger")) {
        iMessengerCompat = null;
        iMessenger = new Messenger(iBinder);
      } else if (Objects.equals(descriptor, "com.google.android.gms.iid.IMessengerCompat")) {
        iMessengerCompat = new y5.e(iBinder);
        iMessenger = null;
      } else {
        Log.w("MessengerIpcClient", "Invalid interface descriptor: ".concat(String.valueOf(descriptor)));
        // An unknown descriptor is treated like a binder failure, so the catch below rethrows it
        // unchecked together with real RemoteExceptions.
        throw new RemoteException();
      }
    } catch (RemoteException exception) {
      throw sneakyThrow(exception);
    }

    primary = iMessenger;
    secondary = iMessengerCompat;
  }

  public SwitchingHolder(int type, Object primary, Object secondary) {
    this.type = type;
    this.primary = primary;
    this.secondary = secondary;
  }

  public SwitchingHolder(final int type) {
    this.type = type;
    switch (type) {
      case 3: {
        primary = new t1_2();
        secondary = ContextScope.create(v_2.m);
        break;
      }
      case 4: {
        // Role 4 nests a fresh role-3 holder in secondary, so building one holder also builds its
        // own t1_2 and scope.
        y.i_2 container = new y.i_2();
        container.a = ContextScope.create(v_2.m);
        primary = container;
        secondary = new SwitchingHolder(3);
        break;
      }
      default: {
        // Any type other than 3 or 4 stores the two quirk lookups from v0.a.a.b, one per slot.
        primary = v0.a.a.b(ImageCaptureFailedForSpecificCombinationQuirk.class);
        secondary = v0.a.a.b(PreviewGreenTintQuirk.class);
        break;
      }
    }
  }

  /**
   * Needs primary to be a Context and secondary a RegistrarNameRetriever. A missing
   * PackageManager, service info or metadata is only logged, and the result is then an empty list
   * rather than an exception.
   */
  public final ArrayList getComponentRegistrars() {
    Object contextObject = primary;
    Object retrieverObject = secondary;
    ArrayList list = new ArrayList();
    RegistrarNameRetriever nameRetriever = (RegistrarNameRetriever) retrieverObject;
    Context context = (Context) contextObject;
    Class cls = nameRetriever.serviceClass;
    BaseBundle bundle = null;
    try {
      PackageManager packageManager = context.getPackageManager();
      if (packageManager == null) {
        Log.w("ComponentDiscovery", "Context has no PackageManager.");
      } else {
        // 128 is PackageManager.GET_META_DATA, without which serviceInfo.metaData would not be
        // filled in.
        ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, cls),
          128);
        if (serviceInfo == null) {
          Log.w("ComponentDiscovery", cls + " has no service info.");
        } else {
          bundle = serviceInfo.metaData;
        }
      }
    } catch (PackageManager.NameNotFoundException e) {
      Log.w("ComponentDiscovery", "Application info not found.");
    }
    List arrayList;
    if (bundle == null) {
      Log.w("ComponentDiscovery",
        "Could not retrieve metadata, returning empty list of registrars.");
      arrayList = Collections.EMPTY_LIST;
    } else {
      arrayList = new ArrayList();
      // A key counts only if its value equals the registrar marker and the key starts with the
      // 31-character prefix tested here; other metadata entries are skipped.
      for (String str : bundle.keySet()) {
        if ("com.google.firebase.components.ComponentRegistrar".equals(bundle.get(str))
          && str.startsWith("com.google.firebase.components:")) {
          // Cutting 31 characters removes exactly that prefix, so a key of the prefix followed by
          // "x.Y" yields "x.Y".
          arrayList.add(str.substring(31));
        }
      }
    }
    Iterator iterator = arrayList.iterator();
    while (iterator.hasNext()) {
      // Every name, in the list's iteration order, is wrapped as a b_2 with tag 1; an empty list
      // gives an empty result.
      list.add(new b_2(1, (String) iterator.next()));
    }
    return list;
  }

  @Override
  public final void onSuccess(Object obj) {
    // Role 5 finds its processor through a ResourceHolder and the default role through an o9.b_2;
    // apart from the task tag, 21 or 27, both branches do the same thing.
    switch (type) {
      case 5: {
        SurfaceOutput output = (SurfaceOutput) obj;
        output.getClass();
        SurfaceProcessor node = (SurfaceProcessor) ((ResourceHolder) secondary).primary;
        // Once the processor is released the output is closed at once and never handed to it.
        if (node.released.get()) {
          output.close();
        } else {
          r0.p_2 task = new r0.p_2(
            21, node, output);
          Objects.requireNonNull(output);
          node.executeSafely(task,
            new m1.n_2(10, output));
        }
        break;
      }
      default: {
        SurfaceOutput output = (SurfaceOutput) obj;
        output.getClass();
        final z0.d_2 node = (z0.d_2) ((o9.b_2) secondary).m;
        if (node.s.get()) {
          output.close();
        } else {
          r0.p_2 task = new r0.p_2(
            27, node, output);
          Objects.requireNonNull(output);
          node.b(task,
            new m1.n_2(10, output));
        }
        break;
      }
    }
  }

  @Override
  public final void c(Exception e) {
    ((MethodResult) secondary).error(
      "LOCATION_ENGINE_FAILURE", null, "Failed to get last location: " + e.getMessage());
  }

  @Override
  public final Object d(h_2 task) {
    y5.c_2 client = (y5.c_2) primary;
    Bundle bundle = (Bundle) secondary;
    client.getClass();
    // An unsuccessful task, or one whose result bundle is null or lacks the "google.messenger"
    // key, is passed back unchanged; only the remaining case sends the saved bundle again through
    // client.b and chains on it.
    if (!task.f()) {
      return task;
    }
    Bundle resultBundle =
      (Bundle) task.d();
    if (resultBundle == null || !resultBundle.containsKey("google.messenger")) {
      return task;
    }
    return client.b(bundle).l(s0.b_2.p, r0.d_2.n);
  }

  @Override
  public final void f(l_2 locationResult) {
    MethodResult result = (MethodResult) secondary;
    // The map in primary is reused, so the three keys are overwritten on each successful delivery.
    final HashMap hashMap = (HashMap) primary;
    Location location = locationResult.b();
    if (location != null) {
      hashMap.put("latitude", Double.valueOf(location.getLatitude()));
      hashMap.put("longitude", Double.valueOf(location.getLongitude()));
      hashMap.put("altitude", Double.valueOf(location.getAltitude()));
      result.success(hashMap);
    } else {
      result.error("LOCATION_UNAVAILABLE", null, "Last location is not available");
    }
  }

  @Override
  public final void onCancel(Object arguments) {
    // Clearing primary drops the sink stored by onListen, so nothing holds it after the listener
    // cancels.
    primary = null;
  }

  @Override
  public final void onListen(Object arguments, channels.EventSink events) {
    primary = (la.h_2) events;
  }

  @Override
  public void l(o_2 call, IOException iOException) {
    // Code 6 is passed to zc.f_2.c, the same code the read loop in m uses for its failures.
    zc.f_2.c((zc.f_2) primary, iOException, 6);
  }

  @Override
  public void a(Throwable throwable) {
    switch (type) {
      case 5: {
        SurfaceEdge edge = (SurfaceEdge) primary;
        int target = edge.f;
        // A cancelled surface for target 2 goes to v9_2.a without the throwable; any other failure
        // goes to v9_2.g with the readable target name and the throwable.
        if (target == 2 && (throwable instanceof CancellationException)) {
          v9_2.a("SurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
        } else {
          v9_2.g("SurfaceProcessorNode", "Downstream node failed to provide Surface. Target: " + TargetUtils.getHumanReadableName(target), throwable);
        }
        break;
      }
      default: {
        SurfaceEdge edge = (SurfaceEdge) primary;
        int target = edge.f;
        if (target == 2 && (throwable instanceof CancellationException)) {
          v9_2.a("DualSurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
        } else {
          v9_2.g("DualSurfaceProcessorNode", "Downstream node failed to provide Surface. Target: " + TargetUtils.getHumanReadableName(target), throwable);
        }
        break;
      }
    }
  }

  public void notifyClosed(String s) {
    // The string only has to be non-null; every callback in the secondary list receives the same
    // primary session.
    Objects.requireNonNull(s);
    for (CameraCaptureSession.StateCallback cb :
      (List<CameraCaptureSession.StateCallback>) ((yb.d_2) secondary).a) {
      cb.onClosed((t1_2) primary);
    }
  }

  public void notifyConfigured(String s) {
    Objects.requireNonNull(s);
    for (CameraCaptureSession.StateCallback cb :
      (List<CameraCaptureSession.StateCallback>) ((yb.d_2) secondary).a) {
      cb.onConfigured((t1_2) primary);
    }
  }

  public void notifyConfigureFailed(String s) {
    Objects.requireNonNull(s);
    for (CameraCaptureSession.StateCallback cb :
      (List<CameraCaptureSession.StateCallback>) ((yb.d_2) secondary).a) {
      cb.onConfigureFailed((t1_2) primary);
    }
  }

  /**
   * Pairs come out interleaved: two holders (k0,v0) and (k1,v1) give [k0, v0, k1, v1], and slots
   * that are not already g_2 are wrapped with g_2.d.
   */
  public static g_2[] flattenPairs(SwitchingHolder ... holders) {
    g_2[] result = new g_2[holders.length * 2];
    for (int i = 0; i < holders.length; ++i) {
      SwitchingHolder holder = holders[i];
      Object key  = holder.primary;
      Object value = holder.secondary;
      g_2 wrappedKey   = key   instanceof g_2 ? (g_2) key   : g_2.d(key);
      g_2 wrappedValue = value instanceof g_2 ? (g_2) value : g_2.d(value);
      result[i * 2]     = wrappedKey;
      result[i * 2 + 1] = wrappedValue;
    }
    return result;
  }

  @Override
  public final void m(final o_2 call, b0_2 response) {
    u_2 exchange;
    try {
      // If the exchange cannot be obtained, failure code 4 is reported and the response, its sink
      // and its source are each closed where present before returning.
      exchange = ((zc.f_2) primary).a(response);
    } catch (IOException exception) {
      zc.f_2.c((zc.f_2) primary, exception, 4);
      e.b(response);
      u_2 sinkOwner = response.t;
      if (sinkOwner != null) {
        t_2 sink = sinkOwner.l();
        if (sink != null) {
          e.b(sink);
        }
      }
      u_2 sourceOwner = response.t;
      if (sourceOwner != null) {
        ad.v_2 source = sourceOwner.a();
        if (source != null) {
          e.b(source);
        }
      }
      return;
    }

    // Parse the negotiated permessage-deflate parameters from the response headers.
    boolean perMessageDeflate = false;
    boolean clientNoContextTakeover = false;
    boolean serverNoContextTakeover = false;
    boolean unexpectedValues = false;
    Integer clientMaxWindowBits = null;
    Integer serverMaxWindowBits = null;
    r headers = response.r;
    int size = headers.size();
    for (int i = 0; i < size; i++) {
      if (headers.b(i).equalsIgnoreCase("Sec-WebSocket-Extensions")) {
        String header = headers.f(i);
        int pos = 0;
        while (pos < header.length()) {
          // The extension ends at the next comma and its name at the first semicolon before that;
          // e.h and e.i bound the name within that range.
          int extensionEnd = e.e(header, ',', pos, 0, 4);
          int nameEnd = e.d(header, ';', pos, extensionEnd);
          int nameStart = e.h(pos, nameEnd, header);
          String extension = header.substring(nameStart, e.i(nameStart, nameEnd, header));
          pos = nameEnd + 1;
          if (extension.equalsIgnoreCase("permessage-deflate")) {
            // A second permessage-deflate entry is recorded as unexpected, but parsing continues
            // so later parameters still overwrite the values.
            if (perMessageDeflate) {
              unexpectedValues = true;
            }
            while (pos < extensionEnd) {
              int parameterEnd = e.d(header, ';', pos, extensionEnd);
              int equalsIndex = e.d(header, '=', pos, parameterEnd);
              int keyStart = e.h(pos, equalsIndex, header);
              String key = header.substring(keyStart, e.i(keyStart, equalsIndex, header));
              String value;
              if (equalsIndex < parameterEnd) {
                int valueStart = e.h(equalsIndex + 1, parameterEnd, header);
                value = header.substring(valueStart, e.i(valueStart, parameterEnd, header));
                // A quoted value loses one quote at each end: "\"10\"" becomes "10".
                if (value.length() >= 2
                  && StringsKt.startsWith(value, "\"", false)
                  && value.endsWith("\"")) {
                  value = value.substring(1, value.length() - 1);
                }
              } else {
                value = null;
              }
              pos = parameterEnd + 1;
              if (key.equalsIgnoreCase("client_max_window_bits")) {
                if (clientMaxWindowBits != null) {
                  unexpectedValues = true;
                }
                // Neither a missing value nor a non-integer one continues, so both fall through to
                // the unexpected flag below.
                clientMaxWindowBits = value != null ? StringsKt.toIntOrNull(value) : null;
                if (clientMaxWindowBits != null) {
                  continue;
                }
              } else {
                if (key.equalsIgnoreCase("client_no_context_takeover")) {
                  if (clientNoContextTakeover) {
                    unexpectedValues = true;
                  }
                  if (value != null) {
                    unexpectedValues = true;
                  }
                  clientNoContextTakeover = true;
                  continue;
                }
                if (key.equalsIgnoreCase("server_max_window_bits")) {
                  if (serverMaxWindowBits != null) {
                    unexpectedValues = true;
                  }
                  serverMaxWindowBits = value != null ? StringsKt.toIntOrNull(value) : null;
                  if (serverMaxWindowBits != null) {
                    continue;
                  }
                } else if (key.equalsIgnoreCase("server_no_context_takeover")) {
                  if (serverNoContextTakeover) {
                    unexpectedValues = true;
                  }
                  if (value != null) {
                    unexpectedValues = true;
                  }
                  serverNoContextTakeover = true;
                  continue;
                }
              }
              // Any parameter key not handled above, such as an unknown name, also sets the
              // unexpected flag.
              unexpectedValues = true;
            }
            perMessageDeflate = true;
            continue;
          }
          // Any extension other than permessage-deflate makes the whole header unexpected.
          unexpectedValues = true;
        }
      }
    }

    // Example: "permessage-deflate; client_no_context_takeover; server_max_window_bits=10" gives
    // deflate on, client no-takeover on, server bits 10 and no unexpected values.
    zc.g_2 extensions = new zc.g_2(perMessageDeflate, clientMaxWindowBits, clientNoContextTakeover,
      serverMaxWindowBits, serverNoContextTakeover, unexpectedValues);
    ((zc.f_2) primary).d = extensions;

    // Any client window size, an unexpected value or a server size outside 8..15 (for example 16)
    // causes rejection; 15 is accepted.
    if (unexpectedValues || clientMaxWindowBits != null
      || (serverMaxWindowBits != null && (8 > serverMaxWindowBits || serverMaxWindowBits >= 16))) {
      zc.f_2 rejected = (zc.f_2) primary;
      synchronized (rejected) {
        // The queue in p is cleared first, so b() with close code 1010 is not preceded by pending
        // messages.
        rejected.p.clear();
        rejected.b(1010, "unexpected Sec-WebSocket-Extensions in response header");
      }
    }

    StringBuilder builder = new StringBuilder().append(kc.g_2.b).append(" WebSocket ");
    routing.NavigationRoute request = (routing.NavigationRoute) secondary;
    jc.t_2 url = (jc.t_2) request.url;
    String name = builder.append(url.f()).toString();
    zc.f_2 webSocket = (zc.f_2) primary;
    l5.i_2 streams = new l5.i_2(exchange);
    zc.g_2 negotiated = webSocket.d;
    // d was set just above, so this check only guards the field read against a null.
    if (negotiated == null) {
      throw new NullPointerException();
    }
    // Holding the socket's lock while installing name, streams, writer and ping task keeps other
    // synchronized users of the socket from seeing a half-built state.
    synchronized (webSocket) {
      webSocket.m = name;
      webSocket.n = streams;
      webSocket.k = new zc.i_2((ad.o_2) streams.p, webSocket.b, negotiated.a, negotiated.c, webSocket.e_2);
      webSocket.i = new q_2(webSocket);
      long pingInterval = webSocket.c;
      // A c of 0 schedules no pings; 30000 ms becomes 30,000,000,000 ns, used both as the first
      // delay and inside zc.c_2.
      if (pingInterval != 0) {
        long nanos = TimeUnit.MILLISECONDS.toNanos(pingInterval);
        mc.c_2 taskQueue = webSocket.l;
        StringBuilder sb = new StringBuilder();
        sb.append(name).append(" ping");
        taskQueue.c(new mc.b_2(sb.toString(), new zc.c_2(webSocket, nanos)), nanos);
      }
      // Messages queued before the handshake finished are handed to e() now that the writer
      // exists.
      if (!webSocket.p.isEmpty()) {
        webSocket.e();
      }
    }
    // The reader is built from the other stream of the exchange and takes the negotiated flags a
    // and e.
    webSocket.j = new zc.h_2(((p_2) streams.o), webSocket, negotiated.a, negotiated.e);

    zc.f_2 socket = (zc.f_2) primary;
    try {
      socket.a.d();
      // Frames are read one call at a time until another path sets s away from -1; any exception
      // is reported with code 6, and d() runs on every exit.
      while (socket.s == -1) {
        zc.h_2 reader = socket.j;
        reader.getClass();
        reader.a();
      }
    } catch (Exception exception) {
      zc.f_2.c(socket, exception, 6);
    } finally {
      socket.d();
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the checked exception passes through unchanged, and
    // the RuntimeException return type only lets callers write it after throw.
    throw (T) thrown;
  }
}
