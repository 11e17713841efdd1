// Stand-in for kotlinx.coroutines CompletableDeferred under its obfuscated name zb.q_2: R completes it,
// P tells whether it has completed.
package zb;

import jobs.CompletableValue;

public class q_2 extends CompletableValue {
    public boolean R(Object value) {
        return complete(value);
    }

    public boolean P() {
        return isCompleted();
    }
}
