// Stand-in for a boxed kotlin Result: wraps a value or a Failure.
package outcome;

public final class Outcome {
    public final Object value;

    private Outcome(Object value) {
        this.value = value;
    }

    public static Outcome wrap(Object value) {
        return new Outcome(value);
    }
}
