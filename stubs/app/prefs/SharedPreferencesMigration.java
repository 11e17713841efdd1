// Stand-in for androidx.datastore SharedPreferencesMigration's MIGRATE_ALL_KEYS: the marker set (compared by
// identity) that asks for every key to be migrated.
package app.prefs;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SharedPreferencesMigration {
    public static final Set<String> MIGRATE_ALL_KEYS = new LinkedHashSet<>();

    private SharedPreferencesMigration() {
    }
}
