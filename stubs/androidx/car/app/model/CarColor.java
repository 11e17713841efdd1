// Stand-in for the Car App Library's CarColor: a standard colour the host picks, or a custom colour
// with a day and a night value.
package androidx.car.app.model;

public final class CarColor {
    public static final int TYPE_CUSTOM = 0;
    public static final int TYPE_DEFAULT = 1;
    public static final int TYPE_YELLOW = 7;

    public static final CarColor DEFAULT = new CarColor(TYPE_DEFAULT, 0, 0);
    public static final CarColor YELLOW = new CarColor(TYPE_YELLOW, 0, 0);

    public final int type;
    public final int color;
    public final int colorDark;

    private CarColor(int type, int color, int colorDark) {
        this.type = type;
        this.color = color;
        this.colorDark = colorDark;
    }

    public static CarColor createCustom(int color, int colorDark) {
        return new CarColor(TYPE_CUSTOM, color, colorDark);
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "[type: " + type + ", color: " + color + ", dark: " + colorDark + "]";
    }
}
