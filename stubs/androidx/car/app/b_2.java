// Stand-in for a Car App Library host-call lambda, picked by kind: 0 carries an alert bundle to
// showAlert.
package androidx.car.app;

public final class b_2 extends HostCall {
    public final int kind;

    public b_2(int kind, Object argument) {
        super(argument);
        this.kind = kind;
    }
}
