// Stand-in for the Car App Library's NavigationTemplate: the map screen's template. Builder fields:
// a navigation info, b destination estimate, c action strip, d map action strip, e pan toggle,
// f pan delegate.
package androidx.car.app.navigation.model;

import androidx.car.app.model.ActionStrip;
import androidx.car.app.model.Template;
import androidx.car.app.model.Toggle;

public final class NavigationTemplate implements Template {
    private final NavigationInfo navigationInfo;
    private final TravelEstimate destinationTravelEstimate;
    private final ActionStrip actionStrip;
    private final ActionStrip mapActionStrip;
    private final Toggle panModeToggle;
    private final PanModeDelegateImpl panModeDelegate;

    public NavigationTemplate(Builder builder) {
        if (builder.c == null) {
            throw new IllegalStateException("Action strip for this template must be set");
        }
        this.navigationInfo = builder.a;
        this.destinationTravelEstimate = builder.b;
        this.actionStrip = builder.c;
        this.mapActionStrip = builder.d;
        this.panModeToggle = builder.e;
        this.panModeDelegate = builder.f;
    }

    @Override
    public String toString() {
        return "NavigationTemplate(info: " + navigationInfo + ", estimate: " + destinationTravelEstimate
                + ", actions: " + actionStrip.getActions() + ")";
    }

    public static final class Builder {
        public NavigationInfo a;
        public TravelEstimate b;
        public ActionStrip c;
        public ActionStrip d;
        public Toggle e;
        public PanModeDelegateImpl f;

        public Builder() {
        }
    }
}
