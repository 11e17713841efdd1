// Stand-in for Tink AesCtrHmacAeadKey: the built key.
package aead;

public final class KeyHandle {
}
