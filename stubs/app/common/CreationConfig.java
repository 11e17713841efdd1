// Stand-in for a library creation config; only passed to a constructor.
package app.common;

public final class CreationConfig {
}
