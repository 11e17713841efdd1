/*
 * Continues a finished task on the given executor, and kind chooses between two steps. Kind 0
 * turns a pair of strings into a registration call. Any other kind turns a token result into an ID
 * lookup that is joined with that token. Both steps read their collaborators from slots of the
 * shared MessageBridge and cast them to the types they expect. A failed input task is not
 * continued: its exception is passed on as a failed task, so errors from earlier steps reach the
 * caller unchanged.
 */
package app.messaging;

import android.util.Pair;

import java.util.concurrent.ExecutorService;

import plugin.messaging.TaskUtils;

import actions.TaskAction;
import api.ApiClient;
import apicalls.Calls;
import messaging.MessageBridge;
import calls.CallBuilder;
import cloud.Features;
import cloud.RegistrationRequest;
import core.AppHandle;
import core.AppOptions;
import features.Feature;
import ids.AppIds;
import installations.DefaultTokenSource;
import installations.TokenResult;
import installations.TokenSource;
import registration.RegistrationClient;
import tasks.CompletableTask;
import tasks.PendingTask;
import tasks.TaskContinuation;

public final class ContinuationTask implements TaskContinuation {
    public final int kind;
    public final MessageBridge dependencies;
    public final ExecutorService executor;

    public ContinuationTask(MessageBridge bridge, ExecutorService executorService, int kind) {
        this.kind = kind;
        this.dependencies = bridge;
        this.executor = executorService;
    }

    @Override
    public final Object then(PendingTask task) {
        CompletableTask result;
        int kind = this.kind;
        MessageBridge bridge = this.dependencies;
        ExecutorService executorService = this.executor;
        switch (kind) {
            case 0:
                if (!task.isSuccessful()) {
                    result = TaskUtils.failed(MessageBridge.getTaskException(task));
                    break;
                } else {
                    // The input result must be an android Pair whose members are both strings. The
                    // first string is also given to the PairingContinuation added below, which
                    // receives the registration call's result.
                    String first = (String) ((Pair) task.getResult()).first;
                    String second = (String) ((Pair) task.getResult()).second;
                    // The bridge's second slot must hold the app handle and its fourth slot the
                    // registration client. ensureActive is called before each read from the app's
                    // options.
                    AppHandle app = (AppHandle) bridge.second;
                    app.ensureActive();
                    AppOptions options = app.options;
                    String apiKey = options.apiKey;
                    app.ensureActive();
                    String appId = options.applicationId;
                    String senderId = AppIds.senderIdOf(app);
                    RegistrationRequest request = new RegistrationRequest(senderId, appId, apiKey, first, second);
                    ApiClient client = (RegistrationClient) bridge.fourth;
                    // getClass makes a null client throw NullPointerException before any call is
                    // built.
                    client.getClass();
                    CallBuilder builder = Calls.builder();
                    builder.features = new Feature[]{Features.REGISTRATION};
                    builder.handler = new TaskAction(client, request, 25, false);
                    builder.methodKey = 39001;
                    result = client.execute(0, builder.build());
                    result = result.continueWith(executorService, new PairingContinuation(first, 7));
                    break;
                }
            default:
                if (!task.isSuccessful()) {
                    result = TaskUtils.failed(MessageBridge.getTaskException(task));
                    break;
                } else {
                    // Other kinds expect a TokenResult. Its token is kept while the token source
                    // in the bridge's third slot is asked for its ID. The combiner, which gets the
                    // bridge and the token, runs only if that lookup succeeds.
                    String token = ((TokenResult) task.getResult()).token;
                    result = ((DefaultTokenSource) ((TokenSource) bridge.third)).getId();
                    PairingContinuation combiner = new PairingContinuation(bridge, token);
                    result = result.onSuccessTask(executorService, combiner);
                    break;
                }
        }
        return result;
    }
}
