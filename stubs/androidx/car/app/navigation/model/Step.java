// Stand-in for the Car App Library's Step: one maneuver of a route with its cue and road.
package androidx.car.app.navigation.model;

import androidx.car.app.model.CarIcon;
import androidx.car.app.model.CarText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Step {
    private final Maneuver maneuver;
    private final List<Lane> lanes;
    private final CarIcon lanesImage;
    private final CarText cue;
    private final CarText road;

    public Step(Maneuver maneuver, List<Lane> lanes, CarIcon lanesImage, CarText cue, CarText road) {
        this.maneuver = maneuver;
        this.lanes = Collections.unmodifiableList(new ArrayList<>(lanes));
        this.lanesImage = lanesImage;
        this.cue = cue;
        this.road = road;
    }

    @Override
    public String toString() {
        return "[maneuver: " + maneuver + ", cue: " + cue + ", road: " + road + "]";
    }
}
