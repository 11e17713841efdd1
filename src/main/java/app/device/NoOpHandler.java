package app.device;

import channels.MethodCall;
import channels.MethodCallHandler;
import channels.MethodResult;

/**
 * Method handler whose behaviour is selected by {@code kind}. Kind 9 serves
 * "com.zalvaren.app/device": it does nothing and acknowledges every call with null.
 */
public final class NoOpHandler implements MethodCallHandler {

    public final int kind;

    public NoOpHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodResult result) {
        switch (kind) {
            case 9:
                result.success(null);
                return;
        }
    }
}
