// Stand-in for a Play services data client handed to a remote call.
package app.data;

public interface DataClient {
}
