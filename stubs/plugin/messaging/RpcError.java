// Stand-in for ML Kit's installation RPC errors.
package plugin.messaging;

public enum RpcError {
    RPC_ERROR,
    RPC_EXPONENTIAL_BACKOFF_FAILED
}
