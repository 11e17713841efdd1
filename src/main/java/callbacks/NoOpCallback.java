package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Completion callback for background work whose outcome nobody waits for. Kind 6 (ending a
 * tracking session, closing the offline engine) drops both the value and the error.
 */
public final class NoOpCallback implements Function2 {

    public final int kind;

    public NoOpCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value, Object error) {
        return Unit.INSTANCE;
    }
}
