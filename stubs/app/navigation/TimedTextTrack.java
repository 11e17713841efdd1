// Stand-in for ML Kit's installation token (R8 placed it under this name): the token value and when it expires (ms).
package app.navigation;

public final class TimedTextTrack {
    public final Object value;
    public final long expiresAt;

    public TimedTextTrack(Object value, long expiresAt) {
        this.value = value;
        this.expiresAt = expiresAt;
    }
}
