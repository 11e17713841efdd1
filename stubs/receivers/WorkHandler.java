// Stand-in for a handler that dispatches work items.
package receivers;

import work.WorkItem;

public interface WorkHandler {
    void dispatch(WorkItem item);
}
