/*
 * Car app click listener that runs its stored target as a CarActionTask on each click. All three
 * index branches do the same cast and call, so index does not change what runs, and a target of
 * any other type makes the cast throw.
 */
package app.navigation2;

import androidx.car.app.model.OnClickListener;

import kotlin.jvm.functions.Function0;

public final class CallbackClickHandler implements OnClickListener {
    public final int index;
    public final Function0 target;

    public CallbackClickHandler(Function0 target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick() {
        switch (index) {
            case 0:
                ((CarActionTask) target).invoke();
                break;
            case 1:
                ((CarActionTask) target).invoke();
                break;
            default:
                ((CarActionTask) target).invoke();
                break;
        }

    }
}
