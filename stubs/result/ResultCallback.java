// Stand-in for androidx.activity.result.ActivityResultCallback: receives a parsed result.
package result;

public interface ResultCallback {
    void onResult(Object result);
}
