// Stand-in for an R8-merged lambda class (obfuscated ab.a): a Function1 per kind. Kind 8 is camera-pipe's 3A
// exit condition: true when, for every key in the map, the frame's value is one of the listed values.
package ab;

import android.hardware.camera2.CaptureResult;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class a implements Function1<Object, Object> {
    public final int kind;
    public final Object captured;

    public a(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 8: {
                CaptureResult result = ((c0.q_2) arg).m;
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) captured).entrySet()) {
                    Object value = result.get((CaptureResult.Key<?>) entry.getKey());
                    if (!((List<?>) entry.getValue()).contains(value)) {
                        return false;
                    }
                }
                return true;
            }
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
