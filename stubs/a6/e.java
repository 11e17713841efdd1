// Stand-in for Play services' ApiException: a failure that carries the Status it came from.
package a6;

import com.google.android.gms.common.api.Status;

public class e extends Exception {
    public final Status m;

    public e(Status status) {
        super(status.m + ": " + (status.n != null ? status.n : ""));
        this.m = status;
    }
}
