// Stand-in for Tink SecretBytes: the key material (bytes, a KeyBytes).
package secret;

public final class KeyMaterial {
    public final Object bytes;

    public KeyMaterial(Object bytes) {
        this.bytes = bytes;
    }
}
