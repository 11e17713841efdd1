/*
 * Mutable holder of request fields with no logic; callers read and write them directly.
 */
package app.codec2;

public final class RequestState {
    public Listener auditListener;
    public boolean delegate2;
    public byte flags;
    public boolean granted;
    public x8.j requestCode;
    public Orientation result;
    public int userId;
}
