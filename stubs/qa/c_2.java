// Stand-in for the camera_android_camerax PigeonApiRecording: the native Recording calls; a_2 is its registrar.
package qa;

import app.support.ApiRegistrar;

public abstract class c_2 {
    public final ApiRegistrar a_2;

    public c_2(ApiRegistrar registrar) {
        this.a_2 = registrar;
    }

    public abstract void close(Object recording);

    public abstract void pause(Object recording);

    public abstract void resume(Object recording);

    public abstract void stop(Object recording);
}
