/*
 * Adapts one stored object to many unrelated callback and service interfaces. Each instance keeps
 * an integer `type` and a single `target`, and each interface method casts `target` to the kind it
 * needs and forwards to it. Which methods work depends on how the instance was built: calling one
 * whose cast does not match `target` throws ClassCastException. Some methods also branch on `type`
 * to pick between reply styles or flow wrappers. The work covers reply routing, Ably response
 * decoding, profile-install result logging, location requests, MapLibre HTTP response and failure
 * handling, camera stream queries and JPEG length trimming.
 */
package app.support;

import android.content.Context;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.os.Looper;
import android.os.WorkSource;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;

import androidx.camera.camera2.compat.quirk.CloseCameraDeviceOnCameraGraphCloseQuirk;
import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.android.gms.location.LocationRequest;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import io.ably.lib.types.AblyException;
import io.ably.lib.types.BasePaginatedResult;
import io.ably.lib.types.Callback;
import io.ably.lib.types.ErrorInfo;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.net.NoRouteToHostException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Locale;
import java.util.Objects;

import javax.net.ssl.SSLException;

import org.maplibre.android.http.NativeHttpRequest;
import org.msgpack.core.MessageUnpacker;

import app.codec2.qb;
import app.codec2.v9_2;
import app.codec2.xe;

import plugin.messaging.WebSocketClient;

public class CompatAdapter implements f7.a, io.flutter.view.o_2, Callback, r9.i_2, r9.o_2, jc.d_2, n5.b_2, cc.g_2, t0.a, f2.j, v3.c_2, r9.n_2, md.b_2, md.a {
    /**
     * Selects behaviour in the switch-based methods and is fixed at construction: 23 and 27 come
     * from the dedicated constructors, and 18–20 and 25 make the int constructor build `target`
     * itself.
     */
    public final int type;
    /**
     * Assigned by the constructors; every other method here casts and reads it, so its runtime
     * type must match the methods the caller uses.
     */
    public Object target;

    /**
     * For 18, 19 and 20 it fetches the matching camera quirk from a quirk registry, so `target`
     * holds whatever that lookup returns. For 25 it builds a z6.k_2 whose `m` is a fresh z6.p_2,
     * which flush later uses. Any other type leaves `target` null.
     */
    public CompatAdapter(int i) {
        this.type = i;
        switch (i) {
            case 18:
                this.target = (CloseCameraDeviceOnCameraGraphCloseQuirk) v.b_2.a().b(CloseCameraDeviceOnCameraGraphCloseQuirk.class);
                return;
            case 19:
                this.target = (ExtraCroppingQuirk) v.b_2.a().b(ExtraCroppingQuirk.class);
                return;
            case 20:
                this.target = (LargeJpegImageQuirk) v0.a.a.b(LargeJpegImageQuirk.class);
                return;
            case 25:
                z6.k_2 tokenSource = new z6.k_2();
                tokenSource.m = new z6.p_2();
                this.target = tokenSource;
                return;
            default:
                return;
        }
    }

    /**
     * Reports a failure to the ResultCallback in `target`. Type 0 always fails. Every other type
     * treats an i0.m_2 throwable as a successful null result and fails on anything else.
     */
    @Override
    public void a(Throwable th) {
        switch (this.type) {
            case 0:
                Replies.fail(th, (ResultCallback) this.target);
                return;
            case 1:
                if (th instanceof i0.m_2) {
                    Replies.succeed(null, (ResultCallback) this.target);
                    return;
                } else {
                    Replies.fail(th, (ResultCallback) this.target);
                    return;
                }
            default:
                if (th instanceof i0.m_2) {
                    Replies.succeed(null, (ResultCallback) this.target);
                    return;
                } else {
                    Replies.fail(th, (ResultCallback) this.target);
                    return;
                }
        }
    }

    /**
     * Applies the p.a function in `target` to the input and wraps its result through t0.f_2.d, so
     * the caller gets an f7.c_2 rather than the raw value.
     */
    @Override
    public f7.c_2 apply(Object obj) {
        return t0.f_2.d(((p.a) this.target).apply_2(obj));
    }

    /**
     * Moves the work off the caller's thread: a t0.e task holding this adapter and the callback
     * goes to the executor stored in the source's `m` field.
     */
    @Override
    public void b(r9.b_2 executorSource, Callback callback) {
        executorSource.m.execute(new t0.e(this, callback, 6, false));
    }

    /**
     * The exception is ignored: no state changes and nothing is logged.
     */
    @Override
    public void c(Exception exc) {
    }

    @Override
    public Object d(md.a listener) {
        return new zd.b_2(listener);
    }

    /**
     * Matches the msgpack branch of handleResponseBody, which unpacks binary bodies.
     */
    @Override
    public String e() {
        return "application/x-msgpack";
    }

    /**
     * Passes the value from the source's b() to l0 on the zd.n_2 held in `target`.
     */
    @Override
    public void f(jc.l_2 source) {
        ((zd.n_2) this.target).l0(source.b());
    }

    @Override
    public void g() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Builds a new s5.h_2 on every call and caches nothing. It uses the Context from the ya.a
     * provider in `target`, the version in s5.h_2.p and a fixed datatransport events name.
     */
    @Override
    public Object get() {
        Context context = (Context) ((ya.a) this.target).get();
        int version = s5.h_2.p;
        return new s5.h_2(version, context, "com.google.android.datatransport.events");
    }

    /**
     * Returns the stored array reference itself, so changes by the caller affect `target`.
     */
    @Override
    public byte[] getEncoded() {
        return (byte[]) this.target;
    }

    /**
     * Maps a profile-install result code to its name, logs it and records the code on the
     * ProfileInstallReceiver in `target`. For codes 6, 7 and 8, `obj` is cast to Throwable and
     * logged as the error cause, so it must be a Throwable or null. Code 9 or any unlisted code
     * logs an empty message.
     */
    @Override
    public void h(int i, Object obj) {
        String str = "";
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", str, (Throwable) obj);
        } else {
            Log.d("ProfileInstaller", str);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

    /**
     * JSON bodies are parsed directly to a v9.v_2 array. Msgpack bodies are unpacked to a JSON
     * array, and each element goes through the decoder when one is set, else is parsed like JSON.
     * A body that cannot be unpacked, or any other content type, raises AblyException.
     */
    @Override
    public Object[] handleResponseBody(String contentType, byte[] body) throws AblyException {
        Object parsed = null;
        if ("application/json".equals(contentType)) {
            try {
                parsed = y9.n_2.b.fromJson(new String(body, "UTF-8"), v9.v_2[].class);
            } catch (UnsupportedEncodingException unused) {
            }
            return (Object[]) parsed;
        }
        if (!"application/x-msgpack".equals(contentType)) {
            throw AblyException.fromThrowable(new Exception(t.x_2.k("unknown content type ", contentType)));
        }
        MessageUnpacker unpacker = y9.n_2.d.newUnpacker(body);
        try {
            parsed = y9.n_2.b(unpacker.unpackValue());
        } catch (IOException e) {
            throw AblyException.fromThrowable(e);
        }
        Class<v9.v_2[]> cls = v9.v_2[].class;
        JsonArray asJsonArray = (JsonArray) parsed;
        // Allocates one v9.v_2 slot per unpacked element; for example, a three-element msgpack
        // array gives a length-3 result filled in order by index `i`.
        Object[] items = (Object[]) cls.cast(Array.newInstance(v9.v_2[].class.getComponentType(), asJsonArray.size()));
        int i = 0;
        for (JsonElement element : asJsonArray) {
            // The decoder in `target` is optional; when it is null, each element is converted to
            // v9.v_2 with y9.n_2.b's fromJson.
            y9.m_2 decoder = (y9.m_2) this.target;
            if (decoder != null) {
                items[i] = decoder.i(element);
            } else {
                items[i] = y9.n_2.b.fromJson(element, v9.v_2.class);
            }
            i++;
        }
        return items;
    }

    /**
     * Turns MapLibre location options into a Play services LocationRequest and registers the
     * callback with the client in `target` on the given looper. Requested values 0, 1, 2 and 3 map
     * to priorities 100, 102, 104 and 105; any other value logs a warning and uses 102.
     */
    @Override
    public void i(md.d_2 options, Object obj, Looper looper) {
        int priority;
        v6.b_2 callback = (v6.b_2) obj;
        int requested = options.b;
        if (requested == 0) {
            priority = 100;
        } else if (requested == 1) {
            priority = 102;
        } else if (requested == 2) {
            priority = 104;
        } else if (requested != 3) {
            Log.w("GMSLocationEngine", "Unknown MapLibre priority: " + requested + ". Defaulting to BALANCED_POWER_ACCURACY.");
            priority = 102;
        } else {
            priority = 105;
        }
        long interval = options.a;
        // The c6.c0_2.a calls guard the inputs with their messages: the interval and the distance
        // must be non-negative, and the minimum interval must be non-negative or -1.
        c6.c0_2.a("intervalMillis must be greater than or equal to 0", interval >= 0);
        v6.i_2.a(priority);
        long minInterval = options.d;
        c6.c0_2.a("minUpdateIntervalMillis must be greater than or equal to 0, or IMPLICIT_MIN_UPDATE_INTERVAL", minInterval == -1 || minInterval >= 0);
        float minDistance = options.c;
        c6.c0_2.a("minUpdateDistanceMeters must be greater than or equal to 0", minDistance >= 0.0f);
        // For every priority except 105, the minimum update interval is capped at the interval:
        // interval 1000 with minimum 5000 gives 1000, and -1 stays -1. With 105 the minimum passes
        // through unchanged.
        LocationRequest locationRequest = new LocationRequest(priority, interval, priority != 105 ? Math.min(minInterval, interval) : minInterval, Math.max(0L, interval), Long.MAX_VALUE, Long.MAX_VALUE, Integer.MAX_VALUE, minDistance, true, -1L, 0, 0, false, new WorkSource((WorkSource) null), null);
        ((o6.b_2) this.target).e(locationRequest, callback, looper);
    }

    /**
     * Links the t0.i_2 future in `target` to the completer, and the check rejects a second link
     * once `r` is set. The returned label is "ListFuture[" plus this adapter's toString.
     */
    @Override
    public Object j(f2.i_2 completer) {
        t0.i_2 future = (t0.i_2) this.target;
        t2.d_2.g("The result can only set once!", future.r == null);
        future.r = completer;
        return "ListFuture[" + this + "]";
    }

    /**
     * A transport-level IOException takes the same classification and reporting path as a failed
     * body read in m.
     */
    @Override
    public void l(nc.o_2 call, IOException iOException) {
        reportFailure(call, iOException);
    }

    /**
     * Logs the status, reads the whole body and forwards the code, the listed cache and rate-limit
     * headers and the bytes to the NativeHttpRequest in `target`. A non-success status is still
     * delivered. A missing body stops delivery, and a read failure goes to reportFailure instead.
     */
    @Override
    public void m(nc.o_2 call, jc.b0_2 response) {
        boolean successful = response.B;
        String message = response.o;
        int code = response.p;
        if (successful) {
            qb.a(2, "[HTTP] Request was successful (code = " + code + ").");
        } else {
            qb.a(3, "[HTTP] Request with response = " + code + ": " + (TextUtils.isEmpty(message) ? "No additional information" : message));
        }
        jc.d0_2 responseBody = response.s;
        if (responseBody == null) {
            qb.a(6, "[HTTP] Received empty response body");
            return;
        }
        byte[] bytes;
        try {
            bytes = responseBody.a();
        } catch (IOException e) {
            reportFailure(call, e);
            return;
        } finally {
            response.close();
        }
        NativeHttpRequest nativeHttpRequest = (NativeHttpRequest) this.target;
        nativeHttpRequest.onResponse(response.p, jc.b0_2.a("ETag", response), jc.b0_2.a("Last-Modified", response), jc.b0_2.a("Cache-Control", response), jc.b0_2.a("Expires", response), jc.b0_2.a("Retry-After", response), jc.b0_2.a("x-rate-limit-reset", response), bytes);
    }

    /**
     * Collects the flow in `target` with the collector wrapped in t.e0_2, using 0 for type 11 and
     * 1 otherwise. The suspension marker is passed back unchanged so the coroutine can resume
     * later; a completed result is replaced by Unit.
     */
    @Override
    public Object n(cc.h_2 collector, kotlin.coroutines.Continuation continuation) {
        switch (this.type) {
            case 11:
                Object result = ((cc.g_2) this.target).n(new t.e0_2(collector, 0), continuation);
                if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                return kotlin.Unit.INSTANCE;
            default:
                Object flowResult = ((a6.d_2) this.target).n(new t.e0_2(collector, 1), continuation);
                if (flowResult == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return flowResult;
                }
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Hands a non-null callback to d on the location client in `target`; a null callback does
     * nothing.
     */
    @Override
    public void o(Object obj) {
        v6.b_2 callback = (v6.b_2) obj;
        if (callback != null) {
            ((o6.b_2) this.target).d(callback);
        }
    }

    /**
     * Forwards the error unchanged to the Callback in `target`, whatever the type.
     */
    @Override
    public void onError(ErrorInfo errorInfo) {
        ((Callback) this.target).onError(errorInfo);
    }

    /**
     * Types 0–2 deliver to a ResultCallback, and type 2 widens the Integer to a long (7 becomes
     * 7L). Every other type wraps the BasePaginatedResult in r9.c_2 before passing it to the
     * Callback in `target`.
     */
    @Override
    public void onSuccess(Object obj) {
        switch (this.type) {
            case 0:
                Replies.succeed((Void) obj, (ResultCallback) this.target);
                return;
            case 1:
                Replies.succeed((i0.i0_2) obj, (ResultCallback) this.target);
                return;
            case 2:
                Replies.succeed(((Integer) obj).longValue(), (ResultCallback) this.target);
                return;
            default:
                ((Callback) this.target).onSuccess(new r9.c_2((BasePaginatedResult) obj));
                return;
        }
    }

    /**
     * Asks the client in `target` for a task built from a descriptor with t9.a.o and code 2414. It
     * then attaches a success listener on the z6.j.a executor and a separate failure listener,
     * each wrapping `listener`.
     */
    @Override
    public void p(md.a listener) {
        a6.i_2 client = (o6.b_2) this.target;
        b6.j builder = aa.d0_2.a();
        builder.a = t9.a.o;
        builder.e = 2414;
        z6.p_2 task = client.c(0, builder.a());
        zd.a successListener = new zd.a(listener);
        task.b(z6.j.a, successListener);
        // Rejects a null listener before the failure listener is built, although by then the
        // success listener has already been attached.
        Objects.requireNonNull(listener);
        task.i(new zd.a(listener));
    }

    /**
     * Works only on instances built with type 25; it passes null to n on the z6.p_2 that the
     * constructor created.
     */
    public void flush() {
        ((z6.p_2) ((z6.k_2) this.target).m).n((Object) null);
    }

    /**
     * The request takes the URL string, and the HTTP client builder is set up from the `a` field
     * of the s9.h_2 in `target`. The built client, the request, the listener and the value 17 then
     * go to the WebSocketClient constructor.
     */
    public WebSocketClient buildRequest(String str, x9.v_2 listener) {
        jc.w_2 clientBuilder = new jc.w_2();
        o9.b_2 request = new o9.b_2(6);
        request.u(str);
        xe.a(((s9.h_2) this.target).a, clientBuilder);
        return new WebSocketClient(new jc.x_2(clientBuilder), new n7.o_2(request), listener, 17);
    }

    /**
     * Like the other stream queries below, this treats a null StreamConfigurationMap as having
     * nothing: sizes and formats return null, and the frame duration returns 0.
     */
    public Size[] getHighResolutionOutputSizes(int i) {
        StreamConfigurationMap streamConfigurationMap = (StreamConfigurationMap) this.target;
        if (streamConfigurationMap != null) {
            return streamConfigurationMap.getHighResolutionOutputSizes(i);
        }
        return null;
    }

    /**
     * Boxes the primitive formats into Integers. A NullPointerException or
     * IllegalArgumentException from the map is logged and yields null, just as a missing map does.
     */
    public Integer[] getOutputFormats() {
        int i = 0;
        int[] outputFormats = null;
        try {
            StreamConfigurationMap streamConfigurationMap = (StreamConfigurationMap) this.target;
            if (streamConfigurationMap != null) {
                outputFormats = streamConfigurationMap.getOutputFormats();
            }
        } catch (NullPointerException e) {
            v9_2.g("StreamConfigurationMapCompatBaseImpl", "Failed to get output formats from StreamConfigurationMap", e);
        } catch (IllegalArgumentException e2) {
            v9_2.g("StreamConfigurationMapCompatBaseImpl", "Failed to get output formats from StreamConfigurationMap", e2);
        }
        if (outputFormats == null) {
            return null;
        }
        Integer[] formats = new Integer[outputFormats.length];
        int length = outputFormats.length;
        while (i < length) {
            formats[i] = Integer.valueOf(outputFormats[i]);
            i++;
        }
        return formats;
    }

    public long getOutputMinFrameDuration(int i, Size size) {
        // Throws NullPointerException for a null size even when the map is absent.
        size.getClass();
        StreamConfigurationMap streamConfigurationMap = (StreamConfigurationMap) this.target;
        if (streamConfigurationMap != null) {
            return streamConfigurationMap.getOutputMinFrameDuration(i, size);
        }
        return 0;
    }

    public Size[] getOutputSizes(int i) {
        StreamConfigurationMap streamConfigurationMap = (StreamConfigurationMap) this.target;
        if (streamConfigurationMap != null) {
            return streamConfigurationMap.getOutputSizes(i);
        }
        return null;
    }

    /**
     * Returns how many bytes of `data` belong to the JPEG. Trimming needs the LargeJpegImageQuirk
     * in `target` plus one of three conditions: a listed Samsung model, the quirk's e() holding,
     * or data over 10,000,000 bytes. Otherwise, or when no end marker is found, the full length is
     * returned.
     */
    public int findJpegEnd(byte[] data) {
        if (this.target != null && (("Samsung".equalsIgnoreCase(Build.BRAND) && LargeJpegImageQuirk.a.contains(Build.MODEL.toUpperCase(Locale.US))) || LargeJpegImageQuirk.e() || data.length > 10000000)) {
            int end = -1;
            // Starts at 2 to step past the start-of-image marker. The walk stops at the first
            // position not holding 0xFF, or when fewer than four bytes remain.
            int offset = 2;
            // Walk the JPEG segments up to start-of-scan, then search for the end-of-image marker
            while (offset + 4 <= data.length && data[offset] == -1) {
                // The big-endian length counts its own two bytes but not the marker, so the next
                // segment starts length + 2 bytes on; length bytes 0x00 0x10 at offset 2 move the
                // offset to 20.
                int segmentLength = ((data[offset + 2] & 255) << 8) | (data[offset + 3] & 255);
                if (data[offset + 1] == -38) {
                    // After start-of-scan, the first 0xFF 0xD9 pair ends the image, and the result
                    // includes both marker bytes; a marker at 998 gives 1000.
                    for (int pos = offset + 2; pos + 2 <= data.length; pos++) {
                        if (data[pos] == -1 && data[pos + 1] == -39) {
                            end = pos + 2;
                            break;
                        }
                    }
                    break;
                }
                offset += segmentLength + 2;
            }
            if (end != -1) {
                return end;
            }
            return data.length;
        }
        return data.length;
    }

    /**
     * Classifies the exception and passes the class and message to handleFailure on the
     * NativeHttpRequest in `target`. Route, host, socket, protocol and SSL errors are class 0
     * (connection), InterruptedIOException is 1 (temporary) and anything else is 2 (permanent),
     * logged at levels 4, 3 and 5. A null message becomes a fixed default.
     */
    public void reportFailure(nc.o_2 call, Exception exc) {
        int i;
        String str;
        String str2;
        String message = exc.getMessage();
        int i2 = 5;
        if (message != null) {
            str = exc.getMessage();
        } else {
            str = "Error processing the request";
        }
        if (!(exc instanceof NoRouteToHostException) && !(exc instanceof UnknownHostException) && !(exc instanceof SocketException) && !(exc instanceof ProtocolException) && !(exc instanceof SSLException)) {
            if (exc instanceof InterruptedIOException) {
                i = 1;
            } else {
                i = 2;
            }
        } else {
            i = 0;
        }
        // Only the log line needs the call; handleFailure runs even when the call is null.
        if (call != null) {
            jc.t_2 requestUrl = (jc.t_2) call.n.p;
            String url = requestUrl.h;
            if (i == 1) {
                str2 = "temporary";
            } else {
                if (i == 0) {
                    str2 = "connection";
                } else {
                    str2 = "permanent";
                }
            }
            if (i == 1) {
                i2 = 3;
            } else if (i == 0) {
                i2 = 4;
            }
            qb.a(i2, "Request failed due to a " + str2 + " error: " + str + " ");
        }
        ((NativeHttpRequest) this.target).handleFailure(i, str);
    }

    /**
     * The caller supplies the type and a `target` of the kind the matching methods cast to.
     */
    public CompatAdapter(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Type 27 holds a new o6.b_2 client for the context, the type that i, o and p cast `target`
     * to.
     */
    public CompatAdapter(Context context) {
        this.type = 27;
        a6.a options = a6.b_2.a;
        a6.h_2 settings = a6.h_2.b;
        Object api = o6.b_2.j;
        this.target = new o6.b_2(context, (a6.d_2) api, options, settings);
    }

    /**
     * Type 23 keeps only the value; the class argument is not stored.
     */
    public CompatAdapter(Class cls, r4.b_2 value) {
        this.type = 23;
        this.target = value;
    }
}
