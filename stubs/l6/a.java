// Stand-in for Play services' BaseProxy: holds the remote binder, its interface descriptor and the merge kind.
package l6;

import android.os.IBinder;
import android.os.IInterface;

public class a implements IInterface {
    public final IBinder binder;
    public final String descriptor;
    public final int kind;

    public a(IBinder binder, String descriptor, int kind) {
        this.binder = binder;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
