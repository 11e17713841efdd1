// Stand-in for the Play services OnCompleteListener: m(task) is told when the task completes.
package z6;

public interface c_2 {
    void m(h_2 task);
}
