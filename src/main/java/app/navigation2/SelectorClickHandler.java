package app.navigation2;

import androidx.car.app.model.OnClickListener;
import app.analytics.AnalyticsSet;

/**
 * Runs one of the three actions held by the target, chosen by index.
 */
public final class SelectorClickHandler implements OnClickListener {
    public final int index;
    public final AnalyticsSet target;

    public SelectorClickHandler(AnalyticsSet target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick() {
        // Index 0 runs first and 1 runs second. Any other index, including negative ones, runs
        // third.
        switch (index) {
            case 0:
                ((NavigationAnalytics) target.first).record();
                break;
            case 1:
                ((NavigationAnalytics) target.second).record();
                break;
            default:
                ((NavigationAnalytics) target.third).record();
                break;
        }

    }
}
