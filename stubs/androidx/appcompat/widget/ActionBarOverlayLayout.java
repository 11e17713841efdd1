// Stand-in for androidx.appcompat's ActionBarOverlayLayout: the decor layout that can hide the bar on content scroll.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class ActionBarOverlayLayout extends FrameLayout {
    public boolean hideOnContentScroll;

    public ActionBarOverlayLayout(Context context) {
        super(context);
    }

    public void setHideOnContentScrollEnabled(boolean enabled) {
        hideOnContentScroll = enabled;
    }
}
