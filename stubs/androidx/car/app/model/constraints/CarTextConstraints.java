// Stand-in for the Car App Library's CarTextConstraints: what a text may hold at each place. The
// texts here are plain strings, which every place allows, so only a missing text is rejected.
package androidx.car.app.model.constraints;

import androidx.car.app.model.CarText;

public final class CarTextConstraints {
    public static final CarTextConstraints TITLE = new CarTextConstraints();
    public static final CarTextConstraints ROW_TITLE = new CarTextConstraints();
    public static final CarTextConstraints ROW_TEXT = new CarTextConstraints();
    public static final CarTextConstraints CUE = new CarTextConstraints();
    public static final CarTextConstraints ROAD = new CarTextConstraints();
    public static final CarTextConstraints TRIP = new CarTextConstraints();

    private CarTextConstraints() {
    }

    public void validate(CarText text) {
        if (text == null) {
            throw new IllegalArgumentException("The text must not be null");
        }
    }
}
