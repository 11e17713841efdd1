// Stand-in for the Car App Library's CarTextConstraints: what a text may hold at each place. The
// texts here are plain strings, which every place allows, so only a missing text is rejected.
package constraints;

import androidx.car.app.model.CarText;

public final class TextConstraints {
    public static final TextConstraints TITLE = new TextConstraints();
    public static final TextConstraints ROW_TITLE = new TextConstraints();
    public static final TextConstraints ROW_TEXT = new TextConstraints();
    public static final TextConstraints CUE = new TextConstraints();
    public static final TextConstraints ROAD = new TextConstraints();
    public static final TextConstraints TRIP = new TextConstraints();

    private TextConstraints() {
    }

    public void validate(CarText text) {
        if (text == null) {
            throw new IllegalArgumentException("The text must not be null");
        }
    }
}
