// Stand-in for CameraX's CameraIdentifier factory (obfuscated t9_2): a makes the identifier of a system camera id
// (IllegalArgumentException for an empty one).
package app.codec2;

import i0.s_2;

public final class t9_2 {
    private t9_2() {
    }

    public static s_2 a(String systemId, Object extra, Object compatId) {
        if (systemId.isEmpty()) {
            throw new IllegalArgumentException("Empty camera id");
        }
        return new s_2(systemId);
    }
}
