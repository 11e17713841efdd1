// Stand-in for a library value type (origin unclear) that RequestState/SessionSettings hold by reference; nothing is called on it.
package app.codec2;

public class Listener {
}
