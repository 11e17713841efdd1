// Stand-in for the Play services LibraryVersion: reads "version" from /<name>.properties on the class path, else "UNKNOWN".
package app.logging;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

public final class VersionLookup {
    public static final VersionLookup instance = new VersionLookup();

    private final ConcurrentHashMap<String, String> versions = new ConcurrentHashMap<>();

    /**
     * An empty name is looked up here, unlike Play services LibraryVersion, which rejects it with
     * IllegalArgumentException.
     */
    public String lookup(String name) {
        return versions.computeIfAbsent(name, VersionLookup::read);
    }

    private static String read(String name) {
        try (InputStream in = VersionLookup.class.getResourceAsStream("/" + name + ".properties")) {
            if (in != null) {
                Properties properties = new Properties();
                properties.load(in);
                String version = properties.getProperty("version");
                if (version != null) {
                    return version;
                }
            }
        } catch (IOException ignored) {
        }
        return "UNKNOWN";
    }
}
