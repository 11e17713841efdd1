// Stand-in for a javax.inject-style Provider: get supplies a value.
package ya;

public interface a {
    Object get();
}
