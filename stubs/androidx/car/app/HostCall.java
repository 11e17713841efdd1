// Stand-in for the Car App Library's HostCall: the argument a call to the host carries (an alert, a
// trip, a surface callback, or nothing). The library's lambdas that the tree names extend it.
package androidx.car.app;

public class HostCall {
    public final Object argument;

    public HostCall(Object argument) {
        this.argument = argument;
    }
}
