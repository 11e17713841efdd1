// Stand-in for the camera_android_camerax Pigeon message handlers of Recorder (kinds 0..4 = pigeon_defaultConstructor,
// getAspectRatio, getTargetVideoEncodingBitRate, getQualitySelector, prepareRecording): calls the api with the message's
// arguments and replies [result] or the wrapped error.
package qa;

import app.support.StrategyReply;
import java.util.Collections;
import java.util.List;

/**
 * Takes the message as an argument list and dispatches on kind. Any throwable from a cast, the api
 * or an unknown kind becomes the error reply, so reply.x runs once per message. For kind 0,
 * argument 0 is the Dart-side identifier.
 */
public final class c1_2 implements la.b_2 {
    public final f_2 api;
    public final int kind;

    public c1_2(f_2 api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    @Override
    public void h(Object message, i.m_2 reply) {
        List<?> args = (List<?>) message;
        List<Object> wrapped;
        try {
            Object result;
            switch (kind) {
                case 0:
                    Object recorder = api.pigeon_defaultConstructor((Long) args.get(1), (Long) args.get(2), args.get(3));
                    api.a.instanceManager.addDartCreatedInstance((Long) args.get(0), recorder);
                    result = null;
                    break;
                case 1:
                    result = api.getAspectRatio(args.get(0));
                    break;
                case 2:
                    result = api.getTargetVideoEncodingBitRate(args.get(0));
                    break;
                case 3:
                    result = api.getQualitySelector(args.get(0));
                    break;
                case 4:
                    result = api.prepareRecording(args.get(0), (String) args.get(1));
                    break;
                default:
                    throw new IllegalStateException("Unknown kind " + kind);
            }
            wrapped = Collections.singletonList(result);
        } catch (Throwable th) {
            wrapped = StrategyReply.wrapError(th);
        }
        reply.x(wrapped);
    }
}
