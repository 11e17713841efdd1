// Stand-in for the Car App Library's CarIcon: an icon for the car with an optional tint.
package androidx.car.app.model;

import androidx.core.graphics.drawable.IconCompat;

public final class CarIcon {
    public static final int TYPE_CUSTOM = 1;

    private final IconCompat icon;
    private final CarColor tint;
    private final int type;

    public CarIcon(IconCompat icon, CarColor tint, int type) {
        this.icon = icon;
        this.tint = tint;
        this.type = type;
    }

    public IconCompat getIcon() {
        return icon;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "[type: " + type + ", tint: " + tint + ", icon: " + icon + "]";
    }
}
