// Stand-in for androidx.activity's ActivityResultContract.SynchronousResult: holds a result that is known without launching.
package g;

public final class a {
    public final Object value;

    public a(Object value) {
        this.value = value;
    }
}
