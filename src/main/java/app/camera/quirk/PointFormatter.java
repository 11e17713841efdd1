package app.camera.quirk;

import app.navigation2.FuelStop;
import kotlin.jvm.functions.Function1;

/**
 * Formats a list item as text, picked by {@link #kind}. Kind 5 (the only one used) writes a fuel
 * stop's position and reliability, which the car route map joins into its change key.
 */
public final class PointFormatter implements Function1<Object, CharSequence> {
    public final int kind;

    public PointFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(Object item) {
        switch (kind) {
            case 5: {
                FuelStop stop = (FuelStop) item;
                return stop.latitude + "," + stop.longitude + "," + stop.unreliable;
            }
            default:
                throw new IllegalStateException("PointFormatter kind " + kind);
        }
    }
}
