// Stand-in for a CameraX holder of a camera's stream configuration (its output sizes).
package app.profile;

public final class ProfileHolder {
    public final StreamSizes profiles;

    public ProfileHolder(StreamSizes profiles) {
        this.profiles = profiles;
    }
}
