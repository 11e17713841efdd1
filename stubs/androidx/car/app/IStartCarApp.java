// Stand-in for the Car App library's IStartCarApp binder interface: asks the host to start the car app with an intent.
package androidx.car.app;

import android.content.Intent;

public interface IStartCarApp {
    void startCarApp(Intent intent);
}
