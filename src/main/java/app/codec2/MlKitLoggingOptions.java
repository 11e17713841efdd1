/*
 * Field-less value type whose instances all compare equal and print one fixed description.
 */
package app.codec2;

public final class MlKitLoggingOptions {
    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else {
            if (object instanceof MlKitLoggingOptions) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps the equals contract, since all instances are equal.
        return -228219804;
    }

    @Override
    public final String toString() {
        return "MLKitLoggingOptions{libraryName=common, enableFirelog=true, firelogEventType=1}";
    }
}
