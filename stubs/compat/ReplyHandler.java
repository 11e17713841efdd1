// Stand-in for a pigeon BasicMessageChannel reply (camera_android_camerax): turns the Dart side's reply into a result
// for the holder's callback (a [code, message, details] list is an error, another list success, no list a channel error).
package compat;

import java.util.List;

import app.support.ApiError;
import app.support.CallbackHolder;
import app.support.CallbackInvoker;
import kotlin.Unit;
import outcome.Failure;
import outcome.Outcome;

public class ReplyHandler implements i.m_2 {
    public final int kind;
    public final CallbackHolder holder;

    public ReplyHandler(int kind, CallbackHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void x(Object reply) {
        Object result;
        if (reply instanceof List) {
            List list = (List) reply;
            result = list.size() > 1 ? new Failure(new ApiError((String) list.get(0), (String) list.get(1), list.get(2))) : Unit.INSTANCE;
        } else {
            result = new Failure(new ApiError("channel-error", "Unable to establish connection on channel.", ""));
        }
        CallbackInvoker.invoke("CaptureRequestKey", holder.callback, Outcome.wrap(result));
    }
}
