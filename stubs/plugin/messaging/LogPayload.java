// Stand-in for ML Kit's log event payload: wraps the event data.
package plugin.messaging;

public class LogPayload {
    public final Object data;

    public LogPayload(Object data) {
        this.data = data;
    }
}
