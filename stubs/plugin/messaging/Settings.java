// Stand-in for ML Kit's installation-id settings: the API key and project it registers under.
package plugin.messaging;

public class Settings {
    public String apiKey;
}
