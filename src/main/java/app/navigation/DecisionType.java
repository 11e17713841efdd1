/*
 * Enumerates three decision kinds: STOP, KEEP and GUIDE.
 */
package app.navigation;

public enum DecisionType {

    STOP,

    KEEP,

    GUIDE
}
