// Stand-in for Ably's CompletionListener: told of success or an error.
package handlers;

import io.ably.lib.types.ErrorInfo;

public interface CompletionListener {
    void onSuccess();

    void onError(ErrorInfo reason);
}
