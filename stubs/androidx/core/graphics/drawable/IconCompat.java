// Stand-in for androidx.core IconCompat: an icon taken from a drawable resource of a package.
// d() is the name the app calls createWithResource by.
package androidx.core.graphics.drawable;

import android.content.Context;

public class IconCompat {
    public static final int TYPE_RESOURCE = 2;

    public final int type;
    public final String resPackage;
    public final int resId;

    private IconCompat(int type, String resPackage, int resId) {
        this.type = type;
        this.resPackage = resPackage;
        this.resId = resId;
    }

    /** createWithResource. */
    public static IconCompat d(Context context, int resId) {
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        if (resId == 0) {
            throw new IllegalArgumentException("Drawable resource ID must not be 0");
        }
        return new IconCompat(TYPE_RESOURCE, context.getPackageName(), resId);
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "Icon(type=RESOURCE pkg=" + resPackage + " id=0x" + Integer.toHexString(resId) + ")";
    }
}
