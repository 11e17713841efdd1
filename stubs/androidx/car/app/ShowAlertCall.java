// Stand-in for a Car App Library host-call lambda, picked by kind: 0 carries an alert bundle to
// showAlert.
package androidx.car.app;

public final class ShowAlertCall extends HostCall {
    public final int kind;

    public ShowAlertCall(int kind, Object argument) {
        super(argument);
        this.kind = kind;
    }
}
