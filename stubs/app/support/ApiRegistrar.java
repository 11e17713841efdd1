// Stand-in for the camera_android_camerax ProxyApiRegistrar: the instance manager, context and main-thread runner the ProxyApis share.
package app.support;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ApiRegistrar {
    public final InstanceManager instanceManager = new InstanceManager();
    public final Context context;
    /** The messenger the pigeon channels use; while ignoreCalls is set, calls to Dart fail instead. */
    public channels.BinaryMessenger messenger;
    public boolean ignoreCalls;

    public ApiRegistrar(Context context) {
        this.context = context;
    }

    private StrategyCodec codec;

    /** The message codec the ProxyApis' channels share (created on first use). */
    public synchronized app.bridge.PayloadCodec getCodec() {
        if (codec == null) {
            codec = new StrategyCodec(0);
        }
        return codec;
    }

    /** The same codec under its obfuscated name. */
    public app.bridge.PayloadCodec a() {
        return getCodec();
    }

    public app.bridge.PayloadCodec codec() {
        return getCodec();
    }

    public void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
