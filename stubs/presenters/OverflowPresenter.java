// Stand-in for androidx.appcompat ActionMenuPresenter: shows the overflow menu on request.
package presenters;

public class OverflowPresenter {
    public boolean overflowShown;

    public boolean showOverflow() {
        overflowShown = true;
        return true;
    }
}
