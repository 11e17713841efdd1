// Stand-in for Tink AesCtrHmacAeadParameters.Variant: how the output prefix is formed.
package aead;

public enum KeyVariant {
    NO_PREFIX,
    PREFIX_ZERO,
    PREFIX_ONE
}
