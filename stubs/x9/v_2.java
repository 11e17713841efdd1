// Stand-in for Ably's WebSocket listener.
package x9;

public interface v_2 {
}
