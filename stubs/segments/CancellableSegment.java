// Stand-in for kotlinx.coroutines internal Segment: a slot array whose slot at index is cancelled.
package segments;

public interface CancellableSegment {
    void onCancellation(int index, Object cause);
}
