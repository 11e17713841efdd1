// Stand-in for Tink's proto OutputPrefixType.
package s7;

public enum q1_2 {
    UNKNOWN_PREFIX, TINK, LEGACY, RAW, CRUNCHY, UNRECOGNIZED
}
