/*
 * Mutable holder for an enabled flag, a label and a numeric value.
 */
package app.navigation;

public final class NavigationState {

    public boolean enabled;

    public String label;

    public double value;
}
