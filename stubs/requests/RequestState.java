// Stand-in for a library request state; it carries the result the request ended with.
package requests;

public final class RequestState {
    public final Object result;

    public RequestState(Object result) {
        this.result = result;
    }
}
