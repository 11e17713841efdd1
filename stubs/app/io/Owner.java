// Stand-in for a library owner of a releasable resource.
package app.io;

import app.resource.Resource;

public final class Owner {
    public final Resource resource;

    public Owner(Resource resource) {
        this.resource = resource;
    }
}
