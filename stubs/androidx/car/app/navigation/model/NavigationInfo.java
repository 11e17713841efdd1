// Stand-in for the Car App Library's NavigationInfo: what the navigation template's panel shows
// (routing info or a message).
package androidx.car.app.navigation.model;

public interface NavigationInfo {
}
