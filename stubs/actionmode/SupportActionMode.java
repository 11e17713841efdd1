// Stand-in for androidx.appcompat.view.ActionMode: the contextual action mode of the support action bar.
package actionmode;

import android.view.MenuInflater;
import android.view.View;

public abstract class SupportActionMode {
    public boolean titleOptionalHint;

    public abstract void finish();

    public abstract View getCustomView();

    /**
     * This stub types the menu as Object, where the library's ActionMode returns a Menu.
     */
    public abstract Object getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getTitle();

    public abstract void invalidate();

    public boolean isTitleOptional() {
        return false;
    }

    public abstract void setCustomView(View view);

    public abstract void setSubtitle(int resId);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setTitle(int resId);

    public abstract void setTitle(CharSequence title);

    public void setTitleOptionalHint(boolean titleOptional) {
        this.titleOptionalHint = titleOptional;
    }
}
