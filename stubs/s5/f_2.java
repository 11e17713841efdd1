// Stand-in for datatransport's EventStore.
package s5;

public interface f_2 {
}
