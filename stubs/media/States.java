// Stand-in for the switch mapping of CameraX AudioSource's internal state (kept as its ordinal).
package media;

public final class States {
    private States() {
    }

    public static int ordinal(int state) {
        return state;
    }
}
