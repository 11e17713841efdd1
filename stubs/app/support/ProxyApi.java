// Stand-in for a camera_android_camerax ProxyApi: registrar is the registrar it works through.
package app.support;

public class ProxyApi {
    public final ApiRegistrar registrar;

    public ProxyApi(ApiRegistrar registrar) {
        this.registrar = registrar;
    }
}
