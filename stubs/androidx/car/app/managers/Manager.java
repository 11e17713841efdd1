// Stand-in for the Car App Library's car-service marker (Manager): what CarContext.getCarService hands out.
package androidx.car.app.managers;

public interface Manager {
}
