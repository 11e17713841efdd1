// Stand-in for flutter_secure_storage StorageCipherAlgorithm: the storage ciphers, each with its minimum SDK.
package ciphers;

public enum StorageCipherAlgorithm {
    AES_CBC_PKCS7Padding(1),
    AES_GCM_NoPadding(23);

    public final int minSdk;

    StorageCipherAlgorithm(int minSdk) {
        this.minSdk = minSdk;
    }
}
