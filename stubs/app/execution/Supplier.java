// Stand-in for androidx.core.util.Supplier: supplies a value on request.
package app.execution;

public interface Supplier {
    Object get();
}
