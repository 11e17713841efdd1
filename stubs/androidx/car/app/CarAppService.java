// Stand-in for the Car App Library's CarAppService: the Android service the car host binds. It gives
// the host validator and creates a session.
package androidx.car.app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.car.app.validation.HostValidator;

public abstract class CarAppService extends Service {
    /** The session created for the bound host, or null before one was created. */
    public Session session;

    public abstract HostValidator createHostValidator();

    public abstract Session onCreateSession();

    /** The host stand-in binds in-process and drives the session directly; there is no binder. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Creates the session for a host that passed the validator, as the library's binder does. */
    public Session createSession(CarContext carContext) {
        Session created = onCreateSession();
        created.carContext = carContext;
        session = created;
        return created;
    }
}
