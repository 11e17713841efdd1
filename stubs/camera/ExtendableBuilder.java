// Stand-in for CameraX ExtendableBuilder: a builder that hands out its live, mutable option set.
package camera;

import config.MutableOptionSet;

public interface ExtendableBuilder {
    MutableOptionSet getMutableOptions();
}
