// Stand-in for CameraX's AsyncFunction: apply turns an input into a ListenableFuture.
package f7;

public interface a {
    c_2 apply(Object input);
}
