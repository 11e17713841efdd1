package app.navigation2;

import androidx.car.app.model.OnClickListener;

public final class CallbackClickHandler implements OnClickListener {
    public final int index;
    public final nb.a target;

    public CallbackClickHandler(nb.a target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick() {
        // Every index calls the same method on the target, so index does not change the behaviour.
        switch (index) {
            case 0:
                ((CarActionTask) target).a();
                break;
            case 1:
                ((CarActionTask) target).a();
                break;
            default:
                ((CarActionTask) target).a();
                break;
        }

    }
}
