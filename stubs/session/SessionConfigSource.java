// Stand-in for CameraX's source of a session config (holds the config to merge).
package session;

public final class SessionConfigSource {
    public final Object config;

    public SessionConfigSource(Object config) {
        this.config = config;
    }
}
