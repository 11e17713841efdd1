// Stand-in for camera-pipe's Request.Listener: callbacks for a request's start (l),
// its total result (o) and its partial results (w); each does nothing unless overridden.
package b0;

public interface RequestListener {
    default void l(j1 request) {
    }

    default void o(j1 request, long frameNumber, c0.q_2 result) {
    }

    default void w(j1 request, long frameNumber, c0.p_2 partialResult) {
    }
}
