// Stand-in for kotlinx.coroutines CoroutineName: a context element naming a coroutine.
package concurrency;

public final class CoroutineLabel {
    public final String name;

    public CoroutineLabel(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "CoroutineName(" + name + ")";
    }
}
