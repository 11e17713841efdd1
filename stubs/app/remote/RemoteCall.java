// Stand-in for the Play services RemoteCall: runs a call against a connected client and completes the given completer.
package app.remote;

public interface RemoteCall {
    void accept(Object client, Object completer);
}
