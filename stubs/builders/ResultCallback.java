// Stand-in for the Ably Flutter plugin's background-message Result: kind 0 finishes the broadcast (the holder's
// static finishBroadcast) whatever Dart answers.
package builders;

import channels.MethodResult;

public final class ResultCallback implements MethodResult {
    public final int kind;
    public final Object holder;

    public ResultCallback(int kind, Object holder) {
        this.kind = kind;
        this.holder = holder;
    }

    private void finish() {
        try {
            holder.getClass().getMethod("finishBroadcast", holder.getClass()).invoke(null, holder);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void success(Object result) {
        finish();
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        finish();
    }

    @Override
    public void notImplemented() {
        finish();
    }
}
