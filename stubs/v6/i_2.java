// Stand-in for Play services' Priority: a checks that a location priority is a known value.
package v6;

public final class i_2 {
    private i_2() {
    }

    public static void a(int priority) {
        if (priority != 100 && priority != 102 && priority != 104 && priority != 105) {
            throw new IllegalArgumentException("priority " + priority + " must be a Priority.PRIORITY_* constant");
        }
    }
}
