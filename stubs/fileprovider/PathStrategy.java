// Stand-in for androidx FileProvider.SimplePathStrategy: the authority and its named roots.
package fileprovider;

import java.io.File;
import java.util.HashMap;

public class PathStrategy {
    public final String authority;
    public final HashMap<String, File> roots = new HashMap<>();

    public PathStrategy(String authority) {
        this.authority = authority;
    }
}
