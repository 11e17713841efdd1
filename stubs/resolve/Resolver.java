// Stand-in for a CameraX resolver (library internals): holds the selector it resolves with.
package resolve;

import selection.Selector;

public class Resolver {
    public Selector selector;
}
