// Stand-in for a library callback interface wrapped by CallbackWrapper.
package activity.compat;

public interface Callback {
    void onResult(Object result);
}
