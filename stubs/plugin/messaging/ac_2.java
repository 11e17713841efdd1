// Stand-in for ML Kit's log error-code enum; m = the numeric code.
package plugin.messaging;

public enum ac_2 {
    NO_ERROR(0),
    UNKNOWN_ERROR(1),
    RAPID_RESPONSE_COULD_NOT_BE_WRITTEN(2);

    public final int m;

    ac_2(int code) {
        this.m = code;
    }
}
