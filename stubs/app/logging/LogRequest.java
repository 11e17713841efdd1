// Stand-in for the Play services telemetry log request parcelable: carries its encoded payload.
package app.logging;

import android.os.Parcel;
import android.os.Parcelable;

public class LogRequest implements Parcelable {
    public final byte[] payload;

    public LogRequest(byte[] payload) {
        this.payload = payload;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(payload);
    }
}
