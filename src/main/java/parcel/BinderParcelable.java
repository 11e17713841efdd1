/*
 * Wraps a binder so it can travel across processes in a Parcel. The binder is a CarBridge created
 * on the first write and reused after that. Reading back goes through CREATOR.
 */
package parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Hosts a {@link CarBinder} binder and allows sending it across processes.
 */
public class BinderParcelable
        implements Parcelable
{
    public CarBinder binder;
    public BinderParcelable()
    {
    }
    @Override
    public final int describeContents()
    {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }
    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        // The lock ensures that concurrent writes create only one CarBridge, and that each parcel
        // carries that same binder.
        synchronized ( this )
        {
            if ( this.binder == null )
            {
                this.binder = new CarBridge( this );
            }

            dest.writeStrongBinder( this.binder.asBinder() );
        }
    }
    public void onResult(int resultType, Bundle result)
    {
    }
    public static final Parcelable.Creator<BinderParcelable> CREATOR =
            new androidx.car.app.serialization.a( 6 );
}
