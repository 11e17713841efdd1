// Stand-in for the Play services binder proxy: its interface descriptor, and send() as a one-way transaction.
package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteBinder {
    public final IBinder remote;
    public final String descriptor;

    public RemoteBinder(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public void send(Parcel data) throws RemoteException {
        try {
            remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
