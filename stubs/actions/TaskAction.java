// Stand-in for the registration call body: with no server here, the call's result is the request it was given.
package actions;

import java.util.concurrent.Callable;

import api.ApiClient;
import cloud.RegistrationRequest;

public class TaskAction implements Callable<Object> {
    public final ApiClient client;
    public final RegistrationRequest request;
    public final int kind;
    public final boolean flag;

    public TaskAction(ApiClient client, RegistrationRequest request, int kind, boolean flag) {
        this.client = client;
        this.request = request;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public Object call() {
        return request;
    }
}
