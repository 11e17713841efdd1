// Stand-in for an R8-merged failure callback (media.ErrorRelay): kind 8 is the GL initialisation's handler, which
// has nothing to undo and lets the failure go.
package media;

import java.util.function.Consumer;

public final class ErrorRelay implements Consumer<Throwable> {
    public final int kind;

    public ErrorRelay(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable failure) {
        if (kind != 8) {
            throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
