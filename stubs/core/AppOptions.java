// Stand-in for Firebase's FirebaseOptions: the app's API key, application id and sender id.
package core;

public class AppOptions {
    public final String apiKey;
    public final String applicationId;
    public final String gcmSenderId;

    public AppOptions(String apiKey, String applicationId, String gcmSenderId) {
        this.apiKey = apiKey;
        this.applicationId = applicationId;
        this.gcmSenderId = gcmSenderId;
    }
}
