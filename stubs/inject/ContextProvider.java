// Stand-in for a Dagger provider of the application Context.
package inject;

public interface ContextProvider {
    Object get();
}
