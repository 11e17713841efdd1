// Stand-in for flutter_secure_storage KeyCipherAlgorithm: the key-wrapping ciphers, each with its minimum SDK.
package ciphers;

public enum KeyCipherAlgorithm {
    RSA_ECB_PKCS1Padding(1),
    RSA_ECB_OAEPwithSHA_256andMGF1Padding(23);

    public final int minSdk;

    KeyCipherAlgorithm(int minSdk) {
        this.minSdk = minSdk;
    }
}
