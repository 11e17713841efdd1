// Stand-in for androidx.appcompat's ActionBarContainer: the bar's frame, which blocks touches while it animates.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class ActionBarContainer extends FrameLayout {
    public boolean transitioning;

    public ActionBarContainer(Context context) {
        super(context);
    }

    public void setTransitioning(boolean transitioning) {
        this.transitioning = transitioning;
    }
}
