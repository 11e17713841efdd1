// Stand-in for the Car App Library's list content limit used when a list template is built: how many
// rows the host shows at most. 6 is the library's fallback when the host reports no limit.
package androidx.car.app.model;

public final class v_2 {
    public final int maxItems;

    public v_2() {
        this(6);
    }

    public v_2(int maxItems) {
        this.maxItems = maxItems;
    }
}
