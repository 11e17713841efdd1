// Stand-in for a library result value delivered through a future.
package app.result;

public final class Result {
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }
}
