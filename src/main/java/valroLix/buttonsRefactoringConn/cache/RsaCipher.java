/*
 * Rebuilds RSA keys from Base64 strings through a KeyFactory and runs a Cipher over Base64 text,
 * with either key able to encrypt or decrypt. Private keys are read as PKCS#8 encodings and public
 * keys as X.509 encodings, which are the forms getEncoded produces in generateKeyPair. Strings
 * from that method can therefore be passed straight back into the other four. Every failure
 * reaches the caller as an exception.
 */
package valroLix.buttonsRefactoringConn.cache;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import garroLor.Decoder;

public class RsaCipher {

    /**
     * Reverses encryptRsaPublic. The decrypted bytes are read with the platform default charset,
     * the same charset getBytes uses on the encrypting side.
     */
    public static String decryptRsaPrivate(String privatekey, String encrypted) throws Exception {

        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(privatekey, 0));
        KeyFactory keyFactory = KeyFactory.getInstance(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -122));
        PrivateKey key =  keyFactory.generatePrivate(keySpec);

        Cipher cipher = Cipher.getInstance(Decoder.decodeWithLeadingSeed((byte) -122, new byte[]{}, new byte[]{}));
        cipher.init(Cipher.DECRYPT_MODE, key);

        byte[] bytes = cipher.doFinal(Base64.decode(encrypted, 0));

        return new String(bytes);
    }

    public static String encryptRsaPublic(String publickey, String plaintext) throws Exception {
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64.decode(publickey, 0));
        KeyFactory keyFactory = KeyFactory.getInstance(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -122));
        PublicKey key =  keyFactory.generatePublic(keySpec);
        Cipher cipher = Cipher.getInstance(Decoder.decodeWithLeadingSeed((byte) -122, new byte[]{}, new byte[]{}));
        cipher.init(Cipher.ENCRYPT_MODE, key);

        // The whole plaintext goes through one doFinal call, so text longer than one RSA block
        // makes it throw. With 2048-bit keys a block is 256 bytes, minus the padding overhead.
        return Base64.encodeToString(cipher.doFinal(plaintext.getBytes()), 0);
    }

    /**
     * Counterpart of decryptRsaPublic: anyone holding the matching public key can recover this
     * text.
     */
    public static String encryptRsaPrivate(String privatekey, String plaintext) throws Exception {

        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(privatekey, 0));
        KeyFactory keyFactory = KeyFactory.getInstance(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -122));
        PrivateKey key =  keyFactory.generatePrivate(keySpec);

        Cipher cipher = Cipher.getInstance(Decoder.decodeWithLeadingSeed((byte) -122, new byte[]{}, new byte[]{}));
        cipher.init(Cipher.ENCRYPT_MODE, key);

        return Base64.encodeToString(cipher.doFinal(plaintext.getBytes()), 0);
    }

    public static String decryptRsaPublic(String publickey, String encrypted) throws Exception {
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64.decode(publickey, 0));
        KeyFactory keyFactory = KeyFactory.getInstance(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -122));
        PublicKey key =  keyFactory.generatePublic(keySpec);
        Cipher cipher = Cipher.getInstance(Decoder.decodeWithLeadingSeed((byte) -122, new byte[]{}, new byte[]{}));
        cipher.init(Cipher.DECRYPT_MODE, key);

        byte[] bytes = cipher.doFinal(Base64.decode(encrypted, 0));

        return new String(bytes);
    }

    public static KeyPairStrings generateKeyPair() throws NoSuchAlgorithmException {
        KeyPairGenerator keyGen = KeyPairGenerator.getInstance(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -122));
        // A 2048-bit key makes every ciphertext 256 bytes, which is 344 Base64 characters before
        // line breaks.
        keyGen.initialize(2048);

        KeyPair pair = keyGen.generateKeyPair();

        // These casts succeed only for RSA keys; a generator built for any other algorithm would
        // throw ClassCastException here.
        RSAPublicKey publicKey = (RSAPublicKey) pair.getPublic();
        RSAPrivateKey privateKey = (RSAPrivateKey) pair.getPrivate();

        // Base64.DEFAULT wraps long lines, and Base64.decode in the other methods skips those line
        // breaks, so the strings can be stored and passed back unchanged.
        String publicKeyString = Base64.encodeToString(publicKey.getEncoded(), 0);
        String privateKeyString = Base64.encodeToString(privateKey.getEncoded(), 0);

        KeyPairStrings keyPairStrings = new KeyPairStrings(publicKeyString, privateKeyString);
        return keyPairStrings;
    }
}
