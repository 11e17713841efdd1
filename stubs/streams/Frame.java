// Stand-in for one frame a FrameSource hands to its subscriber.
package streams;

public class Frame {
}
