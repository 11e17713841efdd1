// Stand-in for CameraX QuirkSettings: quirks forced on or off, else the device default applies.
package app.camera.settings;

import java.util.Collections;
import java.util.Set;

public final class QuirkSettings {
    public final boolean enabledWhenDeviceHasQuirk;
    public final Set<Class> forceEnabled;
    public final Set<Class> forceDisabled;

    public QuirkSettings(boolean enabledWhenDeviceHasQuirk, Set<Class> forceEnabled, Set<Class> forceDisabled) {
        this.enabledWhenDeviceHasQuirk = enabledWhenDeviceHasQuirk;
        this.forceEnabled = forceEnabled;
        this.forceDisabled = forceDisabled;
    }

    public static QuirkSettings withDefaultBehavior() {
        return new QuirkSettings(true, Collections.emptySet(), Collections.emptySet());
    }

    public boolean isEnabled(Class quirkClass, boolean deviceHasQuirk) {
        if (forceEnabled.contains(quirkClass)) {
            return true;
        }
        if (forceDisabled.contains(quirkClass)) {
            return false;
        }
        return enabledWhenDeviceHasQuirk && deviceHasQuirk;
    }
}
