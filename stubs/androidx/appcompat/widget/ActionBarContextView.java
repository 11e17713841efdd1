// Stand-in for androidx.appcompat's ActionBarContextView: holds the action mode's title, subtitle and custom view.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import presenters.OverflowPresenter;

/**
 * Keeps the action mode's title, subtitle and custom view in plain fields; setting the title or
 * subtitle builds no text views here, unlike androidx, which lays them out.
 */
public class ActionBarContextView extends FrameLayout {
    public View close;
    public boolean titleOptional;
    public OverflowPresenter actionMenuPresenter;
    private CharSequence title;
    private CharSequence subtitle;
    private View customView;

    public ActionBarContextView(Context context) {
        super(context);
    }

    /** Drops every child and the custom view. */
    public void killMode() {
        removeAllViews();
        customView = null;
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public CharSequence getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
    }

    public void setCustomView(View view) {
        if (customView != null) {
            removeView(customView);
        }
        customView = view;
        if (view != null) {
            addView(view);
        }
    }

    public void setTitleOptional(boolean titleOptional) {
        if (titleOptional != this.titleOptional) {
            requestLayout();
        }
        this.titleOptional = titleOptional;
    }
}
