/*
 * Acts as a coroutine exception-handler element that, below API level 28, looks up Thread's hidden
 * getUncaughtExceptionPreHandler once by reflection, caches the outcome, and passes each throwable
 * to the handler it returns.
 */
package app.async;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import context.ExceptionHandler;
import jobs.ExceptionHandlerKey;

/**
 * Forwards uncaught exceptions to the platform's uncaught exception pre-handler on API levels below 28.
 */
public final class ReflectiveUncaughtHandler extends AbstractCoroutineContextElement implements ExceptionHandler {

    // Holds this instance until the reflective lookup has run, afterwards the found method or null.
    private volatile Object preHandler = this;

    public ReflectiveUncaughtHandler() {
        super(ExceptionHandlerKey.INSTANCE);
    }

    /**
     * On API level 28 and above this does nothing, and exceptions thrown by the reflective call
     * propagate to the caller.
     */
    public final void dispatchUncaught(Throwable throwable) throws IllegalAccessException, InvocationTargetException {
        if (Build.VERSION.SDK_INT < 28) {
            Object method = preHandler;
            Method handler = null;

            if (method != this) {
                handler = (Method) method;
            } else {
                try {
                    Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    // Only a public static method is kept, because it is later invoked with a null
                    // receiver.
                    if (Modifier.isPublic(declaredMethod.getModifiers()) && Modifier.isStatic(declaredMethod.getModifiers())) {
                        handler = declaredMethod;
                    }
                } catch (Throwable e) {
                    handler = null;
                }

                // A failed lookup is cached as null too, so it is not retried; concurrent first
                // calls may each do the lookup and store their own result.
                preHandler = handler;
            }

            if (handler != null) {
                Object preHandlerValue = handler.invoke((Object) null);

                // If the pre-handler is unset or is not an UncaughtExceptionHandler, the throwable
                // is dropped.
                if (preHandlerValue instanceof Thread.UncaughtExceptionHandler) {
                    Thread.UncaughtExceptionHandler uncaughtHandler = (Thread.UncaughtExceptionHandler) preHandlerValue;

                    uncaughtHandler.uncaughtException(Thread.currentThread(), throwable);
                }
            }
        }
    }
}
