// Stand-in for androidx.appcompat's Toolbar: expandedMenuPresenter is its expanded-action-view presenter.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

import menus.MenuEntry;

public class Toolbar extends FrameLayout {
    public ExpandedActionViewPresenter expandedMenuPresenter;

    public Toolbar(Context context) {
        super(context);
    }

    /** Keeps the menu item whose action view is expanded in the toolbar. */
    public static class ExpandedActionViewPresenter {
        public MenuEntry expandedItem;
    }
}
