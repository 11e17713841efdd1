// Stand-in for androidx FileProvider.getPathStrategy (one strategy per authority, cached) and removeTrailingSlash.
package fileprovider;

import android.content.Context;

import java.util.HashMap;

public final class PathStrategies {
    private static final HashMap<String, PathStrategy> CACHE = new HashMap<>();

    private PathStrategies() {
    }

    public static PathStrategy forAuthority(Context context, String authority) {
        synchronized (CACHE) {
            PathStrategy strategy = CACHE.get(authority);
            if (strategy == null) {
                // The strategy is created with no roots, whereas FileProvider parses the
                // provider's paths XML at this point.
                strategy = new PathStrategy(authority);
                CACHE.put(authority, strategy);
            }
            return strategy;
        }
    }

    public static String normalize(String path) {
        return path.length() > 0 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }
}
