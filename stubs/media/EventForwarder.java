// Stand-in for the CameraX audio source's callback that the encoder's events are forwarded to.
package media;

public class EventForwarder {
}
