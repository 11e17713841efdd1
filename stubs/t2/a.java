// Stand-in for androidx.core.util.Consumer: accept takes a value.
package t2;

public interface a {
    void accept(Object value);
}
