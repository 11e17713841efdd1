// Stand-in for Firebase's CloudMessage (proxied notification): the message data.
package cloud;

import java.util.Map;

public class MessagePayload {
    public final Map<String, String> data;

    public MessagePayload(Map<String, String> data) {
        this.data = data;
    }
}
