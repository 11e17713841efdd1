/*
 * Passes an IBinder, an identifier and a kind unchanged to its superclass constructor while
 * exposing ServiceInterface.
 */
package app.binder;

import android.os.IBinder;

public final class RemoteBinderProxy extends l6.a implements ServiceInterface {
    public RemoteBinderProxy(IBinder origin, String identifier, int kind) {
        super(origin, identifier, kind);
    }
}
