// Stand-in for the Car App Library's OnClickListener.
package androidx.car.app.model;

public interface OnClickListener {
    void onClick();
}
