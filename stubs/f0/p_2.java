// Stand-in for a camera-pipe item offered to the pruning processing queue.
package f0;

public class p_2 {
}
