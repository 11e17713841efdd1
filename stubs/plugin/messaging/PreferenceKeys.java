// Stand-in for ML Kit's preference key holder: forName wraps a name, value returns it.
package plugin.messaging;

public final class PreferenceKeys {
    private final String name;

    private PreferenceKeys(String name) {
        this.name = name;
    }

    public static PreferenceKeys forName(String name) {
        return new PreferenceKeys(name);
    }

    public String value() {
        return name;
    }
}
