// Stand-in for a javax.inject-style Provider: get supplies a value.
package v3;

public interface c_2 {
    Object get();
}
