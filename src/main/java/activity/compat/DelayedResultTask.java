/*
 * Runnable that hands a result to its receiver later, with kind picking one of four paths: a
 * parsed synchronous result into a ResultRegistry, an IntentSender failure turned into a result
 * Intent, a delivery into PendingResults, or a mapped RequestState completed on a RequestCallback.
 * target, index and payload are typed only by kind and cast inside run, so a mismatched kind fails
 * with ClassCastException.
 */
package activity.compat;

import android.content.Intent;
import android.content.IntentSender;

import callbacks.RequestCallback;

import contract.SyncResult;

import dispatch.DispatchHolder;

import mapping.ResultMapper;

import pending.PendingResults;

import requests.RequestState;

import result.CallbackEntry;
import result.ResultCallback;

/**
 * Runnable that delivers a result; {@code kind} selects the delivery path.
 */
public final class DelayedResultTask implements Runnable {

    public final int kind;
    public final Object target;
    public final int index;
    public final Object payload;

    public DelayedResultTask(int index, int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.payload = payload;
    }

    /**
     * Sets kind 3, which run handles in its default branch, using code as the request code.
     */
    public DelayedResultTask(RequestCallback requestCallback, ResultMapper mapper, RequestState state, int code) {
        this.kind = 3;
        this.target = requestCallback;
        this.payload = state;
        this.index = code;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ResultRegistry registry = (ResultRegistry) this.target;
                Object value = ((SyncResult) this.payload).value;
                // An unknown request code maps to no key, and the result is silently dropped.
                String key = (String) registry.keyByRequestCode.get(this.index);
                if (key != null) {
                    CallbackEntry entry = (CallbackEntry) registry.callbacks.get(key);
                    if ((entry != null ? entry.callback : null) == null) {
                        // No active callback: keep the parsed result until one is registered.
                        registry.pendingResults.remove(key);
                        registry.parsedResults.put(key, value);
                    } else {
                        ResultCallback callback = entry.callback;
                        // Delivers only if the key was marked launched; remove also clears the
                        // mark, so a second delivery for the same launch is ignored.
                        if (registry.launchedKeys.remove(key)) {
                            callback.onResult(value);
                        }
                    }
                }
                return;
            case 1:
                ResultRegistry senderRegistry = (ResultRegistry) this.target;
                IntentSender.SendIntentException exception = (IntentSender.SendIntentException) this.payload;
                Intent intent = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception);
                // Reports resultCode 0 for the request, carrying the exception as an extra of an
                // Intent whose action names the intent-sender request.
                senderRegistry.dispatchResult(this.index, 0, intent);
                return;
            case 2:
                ((PendingResults) ((DispatchHolder) this.target).registry).deliver(this.index, this.payload);
                return;
            default:
                RequestCallback requestCallback = (RequestCallback) this.target;
                RequestState state = (RequestState) this.payload;
                int code = this.index;
                requestCallback.complete(ResultMapper.map(state), code);
                return;
        }
    }
}
