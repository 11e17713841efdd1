// Stand-in for the Car App Library's HostCall lambdas: the argument a call to the host carries (an
// alert, a trip, a surface callback, or nothing).
package androidx.car.app;

public final class HostCall {
    public final Object argument;

    public HostCall(Object argument) {
        this.argument = argument;
    }
}
