// Stand-in for DataStore's SharedPreferencesMigration holder (obfuscated c3.j): a is the MIGRATE_ALL_KEYS marker set,
// compared by identity.
package c3;

import java.util.LinkedHashSet;
import java.util.Set;

public final class j {
    public static final Set a = new LinkedHashSet();

    private j() {
    }
}
