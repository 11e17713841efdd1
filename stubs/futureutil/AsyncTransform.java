// Stand-in for CameraX AsyncFunction: turns an input into a future result.
package futureutil;

import listenable.ResultFuture;

public interface AsyncTransform {
    ResultFuture apply(Object input);
}
