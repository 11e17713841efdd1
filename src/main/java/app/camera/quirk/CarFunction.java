package app.camera.quirk;

import kotlin.jvm.functions.Function1;

/**
 * Small one-argument functions, picked by kind. 6: the car session's clock; whatever it is given,
 * it returns the current wall-clock time in milliseconds.
 */
public final class CarFunction implements Function1<Object, Object> {
    public final int kind;

    public CarFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object input) {
        switch (kind) {
            default:
                return Long.valueOf(System.currentTimeMillis());
        }
    }
}
