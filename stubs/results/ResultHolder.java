// Stand-in for a holder of one result: a value or an error.
package results;

import io.ably.lib.types.ErrorInfo;

public class ResultHolder {
    public Object value;
    public ErrorInfo error;
    public Throwable failure;

    public ResultHolder(Object value) {
        this.value = value;
    }
}
