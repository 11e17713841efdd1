/*
 * Resolves the navigation language code. Also holds static state shared across the navigation
 * code: a session starter, a sync flag, a language override, a Handler on the main looper and a
 * MainThreadTask.
 */
package app.navigation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.navigation2.SessionStarter;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public abstract class LanguageResolver {

    public static SessionStarter starter;

    public static boolean syncQueued;

    public static String languageOverride;

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final MainThreadTask carStatusPush = new MainThreadTask(1);

    /**
     * Language of the active session, else the stored or overridden one if supported,
     * else the system language if supported, else German.
     */
    public static String resolveLanguage(Context context) {
        String string;
        NavigationSession session = NavigationBridge.cachedInstance;
        // An active session's language wins over every other source.
        if (session != null && session.active) {
            return session.language;
        }
        // A non-null override skips the stored preference entirely.
        String str = languageOverride;
        if (str == null) {
            // Any failure while reading preferences counts as no stored value.
            try {
                string = context.getSharedPreferences("wedding_navigation_car", 0).getString("language", null);
            } catch (Throwable unused) {
                string = null;
            }
            str = string;
        }
        if (str != null) {
            // These hash checks, each confirmed by equals, accept only de, en or es; any other
            // value falls through to the system language.
            int iHashCode = str.hashCode();
            if (iHashCode != 3201) {
                if (iHashCode != 3241) {
                    if (iHashCode == 3246 && str.equals("es")) {
                        return "es";
                    }
                } else if (str.equals("en")) {
                    return "en";
                }
            } else if (str.equals("de")) {
                return "de";
            }
        }
        String language = Locale.getDefault().getLanguage();
        // For example, a French system locale resolves to de.
        return Intrinsics.areEqual(language, "en") ? "en" : Intrinsics.areEqual(language, "es") ? "es" : "de";
    }
}
