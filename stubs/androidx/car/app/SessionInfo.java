// Stand-in for the Car App Library's SessionInfo: the display type and session id a car session was bound with.
package androidx.car.app;

public final class SessionInfo {
    public final int displayType;
    public final String sessionId;

    public SessionInfo(int displayType, String sessionId) {
        this.displayType = displayType;
        this.sessionId = sessionId;
    }
}
