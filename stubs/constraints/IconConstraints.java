// Stand-in for the Car App Library's CarIconConstraints: which icons a place accepts. The app's icons
// are drawable resources, which every place accepts, so only a missing icon is rejected.
package constraints;

import androidx.car.app.model.CarIcon;
import androidx.core.graphics.drawable.IconCompat;

public final class IconConstraints {
    public static final IconConstraints DEFAULT = new IconConstraints();
    public static final IconConstraints ANY = new IconConstraints();
    public static final IconConstraints ROW = new IconConstraints();

    private IconConstraints() {
    }

    public void validate(CarIcon icon) {
        if (icon != null && icon.getIcon() != null) {
            checkIcon(icon.getIcon());
        }
    }

    public void checkIcon(IconCompat icon) {
        if (icon == null) {
            throw new IllegalArgumentException("The icon must not be null");
        }
        if (icon.getType() != IconCompat.TYPE_RESOURCE) {
            throw new IllegalArgumentException("Custom icon type is not supported: " + icon.getType());
        }
    }
}
