// Stand-in for a string preference store.
package settings;

public interface PreferenceStore {
    void savePreference(String key, String value);
}
