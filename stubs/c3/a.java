// Stand-in for AndroidX DataStore's preferencesDataStore delegate (obfuscated c3.a): the store's name, its
// corruption handler, migrations and scope; c is the store once made, guarded by lock b.
package c3;

public final class a {
    public final String name;
    public final Object corruptionHandler;
    public final Object produceMigrations;
    public final Object scope;
    public final Object b = new Object();
    public volatile a3.a c;

    public a(String name, Object corruptionHandler, Object produceMigrations, Object scope) {
        this.name = name;
        this.corruptionHandler = corruptionHandler;
        this.produceMigrations = produceMigrations;
        this.scope = scope;
    }
}
