/*
 * Turns a language code and a RouteSnapshot maneuver into the short car phrase. Every text goes
 * through pick, which takes its three translations in German, English, Spanish order, so each case
 * must pass them in that order.
 */
package app.i18n;

import app.navigation2.RouteSnapshot;

/**
 * Car texts in German, English and Spanish. Only the exact codes "en" and "es" pick English and
 * Spanish; every other code gets German.
 */
public final class Localizer {
    /**
     * Compared as given, with no case folding or trimming, so "EN" or "en-US" gets German; null
     * also gets German because equals is called on the literals.
     */
    public final String language;

    public Localizer(String language) {
        this.language = language;
    }

    /**
     * Returns the chosen argument unchanged, so a null translation comes back as null rather than
     * falling back to German.
     */
    public String pick(String de, String en, String es) {
        if ("en".equals(language)) {
            return en;
        }
        if ("es".equals(language)) {
            return es;
        }
        return de;
    }

    /** The short phrase for a maneuver; exitNumber (1 or more) is used by roundabouts only. */
    public String maneuverText(RouteSnapshot kind, Integer exitNumber) {
        // A null kind throws a NullPointerException here, as any enum switch does.
        switch (kind) {
            case START:
                return pick("Losfahren", "Depart", "Salgan");
            case DESTINATION:
                return pick("Ziel", "Destination", "Destino");
            case STRAIGHT:
                return pick("Geradeaus", "Continue straight", "Sigan recto");
            case SLIGHT_RIGHT:
                return pick("Leicht rechts", "Slight right", "Ligeramente a la derecha");
            case RIGHT:
                return pick("Rechts abbiegen", "Turn right", "Giren a la derecha");
            case SHARP_RIGHT:
                return pick("Scharf rechts", "Sharp right", "Giro cerrado a la derecha");
            case UTURN:
                return pick("Wenden", "Make a U-turn", "Den la vuelta");
            case SHARP_LEFT:
                return pick("Scharf links", "Sharp left", "Giro cerrado a la izquierda");
            case LEFT:
                return pick("Links abbiegen", "Turn left", "Giren a la izquierda");
            case SLIGHT_LEFT:
                return pick("Leicht links", "Slight left", "Ligeramente a la izquierda");
            case RAMP:
                return pick("Auffahrt nehmen", "Take the ramp", "Tomen la rampa");
            case EXIT:
                return pick("Ausfahrt nehmen", "Take the exit", "Tomen la salida");
            case KEEP_RIGHT:
                return pick("Rechts halten", "Keep right", "Mant\u00e9nganse a la derecha");
            case KEEP_LEFT:
                return pick("Links halten", "Keep left", "Mant\u00e9nganse a la izquierda");
            case MERGE:
                return pick("Einf\u00e4deln", "Merge", "Incorp\u00f3rense");
            case ROUNDABOUT:
                // Null, 0 or a negative number falls through to the plain entry phrase; for
                // example, exit 2 in English gives "At the roundabout, take exit 2".
                if (exitNumber != null && exitNumber >= 1) {
                    // The German form uses the number as an ordinal, giving "2. Ausfahrt" for exit
                    // 2.
                    return pick("Im Kreisverkehr " + exitNumber + ". Ausfahrt",
                            "At the roundabout, take exit " + exitNumber,
                            "En la rotonda, tomen la salida " + exitNumber);
                }
                return pick("In den Kreisverkehr", "Enter the roundabout", "Entren en la rotonda");
            case ROUNDABOUT_EXIT:
                return pick("Kreisverkehr verlassen", "Exit the roundabout", "Salgan de la rotonda");
            case FERRY:
                return pick("F\u00e4hre nehmen", "Take the ferry", "Tomen el ferry");
            // Any constant not listed above gets this generic continue phrase.
            default:
                return pick("Weiterfahren", "Continue", "Contin\u00faen");
        }
    }
}
