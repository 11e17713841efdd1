// Stand-in for a unit of work handed to a WorkHandler.
package work;

public class WorkItem {
    public final Object payload;

    public WorkItem(Object payload) {
        this.payload = payload;
    }
}
