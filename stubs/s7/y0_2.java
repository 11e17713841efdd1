// Stand-in for Tink's proto KeyStatusType.
package s7;

public enum y0_2 {
    UNKNOWN_STATUS, ENABLED, DISABLED, DESTROYED, UNRECOGNIZED
}
