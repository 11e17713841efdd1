// Stand-in for Play services' FusedLocationProviderClient: j is LocationServices.API; e/d add and remove location callbacks.
package o6;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stores requests by callback but, unlike the real client, never delivers a location.
 */
public class b_2 extends a6.i_2 {
    public static final a6.d_2 j = new a6.d_2("LocationServices.API");
    public final Map<v6.b_2, LocationRequest> requests = new LinkedHashMap<>();

    public b_2(Context context, a6.d_2 api, a6.a options, a6.h_2 settings) {
        super(context, api, options, settings);
    }

    /** removeLocationUpdates. */
    public void d(v6.b_2 callback) {
        requests.remove(callback);
    }

    /** requestLocationUpdates. */
    public void e(LocationRequest request, v6.b_2 callback, Looper looper) {
        requests.put(callback, request);
    }
}
