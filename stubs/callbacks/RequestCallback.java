// Stand-in for a library callback told of a request's result and its code.
package callbacks;

public interface RequestCallback {
    void complete(Object result, int code);
}
