/*
 * Immutable pair holding a public key and a private key as strings, filled by
 * RsaCipher.generateKeyPair with Base64 encodings.
 */
package valroLix.buttonsRefactoringConn.cache;

public class KeyPairStrings {
    private String publicKey;
    private String privateKey;

    public KeyPairStrings(String publicKey, String privateKey) {
        this.publicKey = publicKey;
        this.privateKey = privateKey;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getPrivateKey() {
        return privateKey;
    }
}
