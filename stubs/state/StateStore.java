// Stand-in for a DataStore state store (variant 2 holder's store).
package state;

public interface StateStore {
}
