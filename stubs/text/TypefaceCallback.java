// Stand-in for androidx.core ResourcesCompat.FontCallback: told when a font has loaded.
package text;

import android.graphics.Typeface;

public interface TypefaceCallback {
    void onTypeface(Typeface typeface);
}
