// Stand-in for a compiled Kotlin suspend lambda: kind picks the body; holds its owner and captured value.
package continuations;

public class SuspendBlock {
    public final Object owner;
    public final Object captured;
    public final int kind;

    public SuspendBlock(Object owner, Object captured, int kind) {
        this.owner = owner;
        this.captured = captured;
        this.kind = kind;
    }
}
