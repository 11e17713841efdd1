/*
 * Runs one token operation on a FirebaseMessaging instance and reports the outcome through a task
 * source. Callers wait on the source's task instead of on this runnable. The delete path first
 * sends a request through the messaging RPC. It then clears the matching entry from the token
 * store while holding the store's lock. An exception on either path becomes the source's
 * exception.
 */
package app.messaging;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessaging;

import plugin.messaging.TaskUtils;

import core.AppHandle;
import executors.InlineExecutor;
import handlers.TaskHandler;
import ids.AppIds;
import rpc.MessagingRpc;
import tasks.CompletableTask;
import tasks.TaskSource;

public final class TokenRunnable implements Runnable {
    public final int kind;
    public final FirebaseMessaging messaging;
    public final TaskSource taskSource;

    public TokenRunnable(FirebaseMessaging firebaseMessaging, TaskSource taskSource, int kind) {
        this.kind = kind;
        this.messaging = firebaseMessaging;
        this.taskSource = taskSource;
    }

    /**
     * Kind 0 completes the source with the token or its error. Other kinds send a delete request
     * with delete=1, wait for it, then remove the stored token entry. Every path completes the
     * source once.
     */
    @Override
    public final void run() {
        int kind = this.kind;
        FirebaseMessaging firebaseMessaging = this.messaging;
        TaskSource source = this.taskSource;
        switch (kind) {
            case 0:
                try {
                    source.setResult(firebaseMessaging.blockingGetToken());
                    return;
                } catch (Exception e) {
                    source.setException(e);
                    return;
                }
            default:
                firebaseMessaging.getClass();
                try {
                    MessagingRpc rpc = firebaseMessaging.rpc;
                    rpc.getClass();
                    Bundle bundle = new Bundle();
                    bundle.putString("delete", "1");
                    // The request goes to the sender ID of the app the RPC holds, with the delete
                    // flag as its only extra. Its result passes through a TaskHandler on an inline
                    // executor before it is awaited.
                    CompletableTask deleteTask = rpc.request(AppIds.senderIdOf((AppHandle) rpc.app), bundle, false).continueWith(new InlineExecutor(), new TaskHandler(17, rpc));
                    TaskUtils.await(deleteTask);
                    TokenStore store = FirebaseMessaging.getStore(firebaseMessaging.context);
                    String subtype = firebaseMessaging.getSubtype();
                    String senderId = AppIds.senderIdOf(firebaseMessaging.firebaseApp);
                    // Locking the store keeps the key lookup and its removal together. The key is
                    // built from the messaging subtype and the sender ID of this instance's own
                    // app. commit() writes synchronously.
                    synchronized (store) {
                        String key = TokenStore.keyFor(subtype, senderId);
                        SharedPreferences.Editor edit = store.preferences.edit();
                        edit.remove(key);
                        edit.commit();
                    }
                    // Completion with null reports that the deletion finished; no value is
                    // carried.
                    source.setResult(null);
                    return;
                } catch (Exception exception) {
                    source.setException(exception);
                    return;
                }
        }
    }
}
