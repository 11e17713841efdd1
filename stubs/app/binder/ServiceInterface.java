// Stand-in for a Play services remote service interface (an IInterface).
package app.binder;

import android.os.IInterface;

public interface ServiceInterface extends IInterface {
}
