// Stand-in for androidx.datastore SharedPreferencesMigration's migrate step (prefs view and current data to
// migrated data): SharedPrefsChecker only holds it.
package app.handler;

public interface PrefsHandler {
}
