// Stand-in for a location-engine result: the locations it delivered, last one newest.
package jc;

import android.location.Location;

import java.util.List;

public class l_2 {
    public final List<Location> locations;

    public l_2(List<Location> locations) {
        this.locations = locations;
    }

    /** getLastLocation: the newest location, or null when there is none. */
    public Location b() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }
}
