/*
 * Fixed map from the language codes de, en and es to their region codes, kept in an Object field,
 * so readers must cast it.
 */
package app.navigation;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class LanguageRegions {

    /** Supported region codes per language. */
    public static final Object regionsByLanguage = MapsKt.mapOf(new Pair[]{new Pair("de", CollectionsKt.listOf(new String[]{"DE", "AT", "CH"})), new Pair("en", CollectionsKt.listOf(new String[]{"US", "GB", "AU", "IE", "ZA"})), new Pair("es", CollectionsKt.listOf(new String[]{"MX", "US", "419", "CO", "AR", "CL", "PE", "ES"}))});
}
