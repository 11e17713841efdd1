// Stand-in for CameraX Config.Option: the key of one option, equal by its id.
package config;

public final class OptionKey {
    public final String id;

    public OptionKey(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OptionKey && id.equals(((OptionKey) other).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
