// Stand-in for an androidx back-event observer made lazily by the activity; it keeps the events it is given.
package backevent;

import java.util.ArrayList;
import java.util.List;

public final class BackEventCollector {
    public final List<BackEventData> events = new ArrayList<>();
}
