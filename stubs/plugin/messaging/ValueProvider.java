// Stand-in for a javax.inject-style Provider: get returns the value.
package plugin.messaging;

public interface ValueProvider {
    Object get();
}
