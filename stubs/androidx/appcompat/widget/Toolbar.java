// Stand-in for androidx.appcompat's Toolbar: a0 is its expanded-action-view presenter.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

import menus.MenuEntry;

public class Toolbar extends FrameLayout {
    public ExpandedActionViewPresenter a0;

    public Toolbar(Context context) {
        super(context);
    }

    /** Keeps the menu item whose action view is expanded in the toolbar. */
    public static class ExpandedActionViewPresenter {
        public MenuEntry expandedItem;
    }
}
