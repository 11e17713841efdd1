// Stand-in for Play services API client options passed with a data client.
package app.remote;

public interface ClientOptions {
}
