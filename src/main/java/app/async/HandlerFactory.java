package app.async;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.reflect.Constructor;

import kotlin.Result.Failure;

public abstract class HandlerFactory {

    private static volatile Choreographer choreographer;

    static {
        Object result;
        try {
            result = new HandlerDispatcher(createMainHandler(Looper.getMainLooper()), false);
        } catch (Throwable e) {
            // A failure to build the handler is captured instead of failing class initialisation.
            result = new Failure(e);
        }
        HandlerDispatcher mainHandler = (HandlerDispatcher) (result instanceof Failure ? null : result);
    }

    /**
     * Creates an asynchronous handler for the looper, falling back to a plain handler where neither
     * the factory method nor the hidden constructor is available.
     */
    public static final Handler createMainHandler(Looper looper) {
        try {
            // API 28 and above use the public createAsync. Below that, the hidden constructor is
            // called with async set to true.
            if (Build.VERSION.SDK_INT >= 28) {
                Object handler = Handler.class.getDeclaredMethod("createAsync", Looper.class).invoke(null, looper);
                handler.getClass();
                return (Handler) handler;
            }
            Constructor<Handler> constructor;
            try {
                constructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class);
            } catch (NoSuchMethodException e) {
                // When the hidden constructor is absent, the returned handler is a plain
                // synchronous one.
                return new Handler(looper);
            }
            return constructor.newInstance(looper, null, Boolean.TRUE);
        } catch (Throwable e) {
            // Reflection failures are rethrown as they are, without wrapping.
            throw rethrow(e);
        }
    }

    // Rethrows any throwable without wrapping it or declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so checked throwables pass without a throws clause. The return type
        // lets callers write "throw rethrow(e)".
        throw (T) thrown;
    }
}
