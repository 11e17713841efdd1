/*
 * Guidance phases that NavigationStateBuilder derives from the status and from whether guidance
 * exists.
 */
package app.navigation2;

public enum GuidanceState {
    IDLE, PREPARING, GUIDING, ARRIVED, WAITING
}
