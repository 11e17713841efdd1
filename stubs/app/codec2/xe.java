// Stand-in for Ably's OkHttpUtils.injectProxySetting: applies the proxy settings to a client builder.
package app.codec2;

public final class xe {
    private xe() {
    }

    public static void a(Object proxyOptions, jc.w_2 builder) {
        if (proxyOptions != null) {
            builder.proxy = proxyOptions;
        }
    }
}
