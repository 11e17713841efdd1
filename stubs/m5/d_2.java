// Stand-in for datatransport's BackendRegistry.
package m5;

public interface d_2 {
}
