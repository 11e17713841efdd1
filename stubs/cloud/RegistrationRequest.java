// Stand-in for a registration request: sender id, app id, API key and the two registration strings.
package cloud;

public class RegistrationRequest {
    public final String senderId;
    public final String appId;
    public final String apiKey;
    public final String first;
    public final String second;

    public RegistrationRequest(String senderId, String appId, String apiKey, String first, String second) {
        this.senderId = senderId;
        this.appId = appId;
        this.apiKey = apiKey;
        this.first = first;
        this.second = second;
    }
}
