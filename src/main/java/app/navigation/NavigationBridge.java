/*
 * Bridges app code to an offline native navigation engine through JSON commands and keeps
 * process-wide navigation state. request serializes a payload and passes it to execute, which
 * sends UTF-8 bytes to the lazily created engine using the stored handle. request then parses the
 * reply and turns an "error" object into a report and a null result. offlineEngineHandle must be
 * non-zero before any command runs. getInstance shares one NavigationSession, and submit queues
 * work on a single background thread.
 */
package app.navigation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.async.TaskRunner;
import app.codec.ConfigSupplier;
import app.errors.ErrorReporter;
import app.logging.Logger;

import com.zalvaren.navigation.NativeNavigationEngine;

import java.nio.charset.Charset;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public abstract class NavigationBridge {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static NavigationSession cachedInstance;
    /**
     * Zero means no engine is open, and execute refuses to run while it stays zero.
     */
    public static long offlineEngineHandle;

    public static final Lazy nativeEngine =
            LazyKt.lazy(
                    new ConfigSupplier(4)
            );

    public static JSONObject request(String command, JSONObject payload) {
        try {
            String response = execute(command, payload.toString());
            JSONObject result = new JSONObject(response);
            if (result.has("error")) {
                JSONObject error = result.optJSONObject("error");
                String message;
                if (error == null || (message = error.optString("message")) == null) {
                    message = "Native tracking failed";
                }
                ErrorReporter.report(message);
                return null;
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static String execute(String command, String payload) {
        if (offlineEngineHandle != 0L) {
            // Strings handed to the native engine must not contain NUL characters
            if (!StringsKt.contains(command, '\0', false) && !StringsKt.contains(payload, '\0', false)) {
                NativeNavigationEngine engine = (NativeNavigationEngine) nativeEngine.getValue();
                long handle = offlineEngineHandle;
                Charset charset = Charsets.UTF_8;
                // Command and payload are encoded as UTF-8, and the engine's byte reply is decoded
                // with the same charset.
                byte[] result = engine.execute(handle, command.getBytes(charset), payload.getBytes(charset));
                return new String(result, charset);
            }
            // Falls through to return null only if the logger call returns instead of throwing.
            Logger.argumentFailure("Failed requirement.");
        } else {
            Logger.stateFailure("Open the offline engine first");
        }
        return null;
    }

    public static NavigationSession getInstance(Context context) {
        context.getClass();
        NavigationSession session = cachedInstance;
        if (session == null) {
            // Later calls get this same session whatever context they pass.
            NavigationSession newSession = new NavigationSession(Objects.requireNonNull(context.getApplicationContext()));
            cachedInstance = newSession;
            session = newSession;
        }
        return session;
    }

    public static void submit(Function0 action, Function2 callback) {
        // The executor has a single thread, so submitted actions run one at a time in submission
        // order.
        executor.execute(new TaskRunner(21, action, callback));
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
