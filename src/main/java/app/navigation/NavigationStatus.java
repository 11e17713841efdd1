/*
 * Lists the navigation states shown to the user, each with a German, an English and a Spanish
 * label, and localize picks one label from a language code.
 */
package app.navigation;

import status.NavigationStatusCompanion;

public enum NavigationStatus {
    PREPARING(
            "Navigation wird vorbereitet",
            "Preparing navigation",
            "Preparando la navegación"
    ),
    NAVIGATING(
            "Navigation läuft",
            "Navigating",
            "Navegación en curso"
    ),
    REROUTING(
            "Neue Route wird berechnet",
            "Recalculating route",
            "Calculando nueva ruta"
    ),
    GPS_LOST(
            "GPS-Signal wird gesucht",
            "Searching for GPS",
            "Buscando señal GPS"
    ),
    LOCATING(
            "Standort wird abgeglichen",
            "Matching your position",
            "Ubicando su posición"
    ),
    PAUSED(
            "Navigation pausiert",
            "Navigation paused",
            "Navegación en pausa"
    ),
    ARRIVED(
            "Einfahrt erreicht",
            "Entrance reached",
            "Llegaron a la entrada"
    ),
    ENDED(
            "Navigation beendet",
            "Navigation ended",
            "Navegación finalizada"
    );

    public static final NavigationStatusCompanion factory = new NavigationStatusCompanion();
    public final String germanLabel;
    public final String englishLabel;

    public final String spanishLabel;

    /**
     * Arguments run German, English, Spanish, matching the label order in each constant.
     */
    private NavigationStatus(String germanLabel, String englishLabel, String spanishLabel) {
        this.germanLabel = germanLabel;
        this.englishLabel = englishLabel;
        this.spanishLabel = spanishLabel;
    }

    /**
     * Matches the code exactly: only "en" and "es" select English and Spanish. Any other value,
     * including "EN" or "en-US", gets the German label. A null code throws at the getClass check.
     */
    public final String localize(String languageCode) {
        languageCode.getClass();
        switch (languageCode) {
            case "en":
                return englishLabel;
            case "es":
                return spanishLabel;
            default:
                return germanLabel;
        }
    }
}
