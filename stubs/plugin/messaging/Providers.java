// Stand-in for the default provider: one that supplies no value.
package plugin.messaging;

public final class Providers {
    public static final ValueProvider DEFAULT = () -> null;

    private Providers() {
    }
}
