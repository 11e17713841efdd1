// Stand-in for the Play services feature constants of the registration API.
package cloud;

import features.Feature;

public final class Features {
    public static final Feature REGISTRATION = new Feature("registration", 1L);

    private Features() {
    }
}
