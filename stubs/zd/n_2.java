// Stand-in for MapLibre's location component callback: l0 receives the newest location.
package zd;

import android.location.Location;

public class n_2 {
    public Location lastLocation;

    public void l0(Location location) {
        this.lastLocation = location;
    }
}
