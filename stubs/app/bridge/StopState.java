// Stand-in for ML Kit's download "stop" state handed to the download factory (unused by it).
package app.bridge;

public class StopState {
    public volatile boolean stopped;
}
