// Stand-in for kotlinx.coroutines DisposableHandle: something that can be disposed of.
package jobs;

public interface DisposableResource {
    void dispose();
}
