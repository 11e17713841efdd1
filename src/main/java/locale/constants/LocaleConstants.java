package locale.constants;

import java.util.Locale;

/**
 * Shared {@link Locale#US} instance.
 */
public abstract class LocaleConstants {
    /**
     * The Locale.US instance itself, not a copy.
     */
    public static final Locale US = Locale.US;
}
