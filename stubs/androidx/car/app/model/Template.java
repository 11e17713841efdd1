// Stand-in for the Car App Library's Template: what a screen shows on the car.
package androidx.car.app.model;

public interface Template {
}
