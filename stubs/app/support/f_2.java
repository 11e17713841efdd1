// Stand-in for a camera_android_camerax ProxyApi: a is the registrar it works through.
package app.support;

public class f_2 {
    public final ApiRegistrar a;

    public f_2(ApiRegistrar registrar) {
        this.a = registrar;
    }
}
