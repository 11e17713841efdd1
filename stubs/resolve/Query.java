// Stand-in for a CameraX resolver query (library internals): the items asked about.
package resolve;

import java.util.List;

public interface Query {
    List items();
}
