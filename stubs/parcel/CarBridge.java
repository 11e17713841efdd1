// Stand-in for androidx.core's IResultReceiver.Stub bound to a BinderParcelable: hands each result to its owner.
package parcel;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

public class CarBridge extends Binder implements CarBinder {
    public final BinderParcelable owner;

    public CarBridge(BinderParcelable owner) {
        this.owner = owner;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public void send(int resultCode, Bundle resultData) {
        owner.onResult(resultCode, resultData);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
