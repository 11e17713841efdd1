// Stand-in for androidx.core's IResultReceiver: the binder interface a result receiver is reached through.
package parcel;

import android.os.Bundle;
import android.os.IInterface;

public interface CarBinder extends IInterface {
    String DESCRIPTOR = "android.support.v4.os.IResultReceiver";

    void send(int resultCode, Bundle resultData);
}
