// Stand-in for the camera_android_camerax Pigeon message handlers of Recording (kinds 0..3 = close, pause, resume,
// stop): message is [recording]; the reply is [null] or the wrapped error.
package qa;

import app.support.StrategyReply;
import java.util.Collections;
import java.util.List;

public final class d1_2 implements la.b_2 {
    public final c_2 api;
    public final int kind;

    public d1_2(c_2 api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    @Override
    public void h(Object message, i.m_2 reply) {
        Object recording = ((List<?>) message).get(0);
        List<Object> wrapped;
        try {
            switch (kind) {
                case 0:
                    api.close(recording);
                    break;
                case 1:
                    api.pause(recording);
                    break;
                case 2:
                    api.resume(recording);
                    break;
                case 3:
                    api.stop(recording);
                    break;
                default:
                    throw new IllegalStateException("Unknown kind " + kind);
            }
            wrapped = Collections.singletonList(null);
        } catch (Throwable th) {
            wrapped = StrategyReply.wrapError(th);
        }
        reply.x(wrapped);
    }
}
