/*
 * Picks from the Triple by index: 0 runs the first action, 1 the second, and any other value,
 * negatives included, the third. An element that is not a Function0 makes the cast throw.
 */
package app.navigation2;

import androidx.car.app.model.OnClickListener;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;

/**
 * Runs one of the three actions held by the target, chosen by index.
 */
public final class SelectorClickHandler implements OnClickListener {
    public final int index;
    public final Triple target;

    public SelectorClickHandler(Triple target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick() {
        switch (index) {
            case 0:
                ((Function0) target.getFirst()).invoke();
                break;
            case 1:
                ((Function0) target.getSecond()).invoke();
                break;
            default:
                ((Function0) target.getThird()).invoke();
                break;
        }

    }
}
