// Stand-in for an R8-merged Parcelable.Creator; kind 6 rebuilds a BinderParcelable around the binder it was written with.
package androidx.car.app.serialization;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.BinderParcelable;
import parcel.CarBinder;

/**
 * Parcel creator handling only kind 6: a BinderParcelable holding the read binder's local
 * CarBinder, if any.
 */
@SuppressWarnings("rawtypes")
public final class a implements Parcelable.Creator {
    public final int kind;

    public a(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        if (kind != 6) {
            throw new UnsupportedOperationException("creator kind " + kind);
        }
        BinderParcelable parcelable = new BinderParcelable();
        IBinder binder = source.readStrongBinder();
        IInterface local = binder == null ? null : binder.queryLocalInterface(CarBinder.DESCRIPTOR);
        if (local instanceof CarBinder) {
            parcelable.binder = (CarBinder) local;
        }
        return parcelable;
    }

    @Override
    public Object[] newArray(int size) {
        return new BinderParcelable[size];
    }
}
