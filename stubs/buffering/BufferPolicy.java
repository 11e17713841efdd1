// Stand-in for kotlinx.coroutines BufferOverflow: what a full flow or channel buffer does.
package buffering;

public enum BufferPolicy {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST
}
