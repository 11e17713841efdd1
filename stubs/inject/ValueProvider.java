// Stand-in for javax.inject.Provider: supplies a value on request.
package inject;

public interface ValueProvider {
    Object get();
}
