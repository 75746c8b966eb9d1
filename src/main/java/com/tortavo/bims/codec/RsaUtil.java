/*
 * Generates RSA key pairs and encrypts or decrypts byte arrays with a private key, in chunks.
 * generateKeyPair returns a map whose entries getPublicKeyBytes and getPrivateKeyBytes turn into
 * encoded bytes. The cipher methods rebuild the private key from those bytes through
 * PKCS8EncodedKeySpec. Decryption uses OAEP with SHA-1 and MGF1, while encryption uses PKCS#1
 * padding. Both cipher methods declare the checked exceptions they can meet instead of catching
 * them.
 */
package com.tortavo.bims.codec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public abstract class RsaUtil extends Base64Util {
    /**
     * keySize goes to initialize(), which reads it in bits. The returned map
     * holds the keys under "RSAPublicKey" and "RSAPrivateKey", and the getters below look up those
     * exact strings.
     */
    public static Map generateKeyPair(int keySize) throws NoSuchAlgorithmException {
        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA");
        SecureRandom secureRandom = new SecureRandom();
        byte[] doubledigits = new byte[10];
        secureRandom.nextBytes(doubledigits);
        keyPairGenerator.initialize(keySize, secureRandom);
        KeyPair keyPair = keyPairGenerator.generateKeyPair();
        RSAPublicKey publicKey = (RSAPublicKey) keyPair.getPublic();
        RSAPrivateKey privateKey = (RSAPrivateKey) keyPair.getPrivate();
        Map keys = new HashMap(2);
        keys.put("RSAPublicKey", publicKey);
        keys.put("RSAPrivateKey", privateKey);
        return keys;
    }

    /**
     * RSA private keys encode in PKCS#8 form, which the cipher methods below read back. A map
     * without the "RSAPrivateKey" entry makes this throw NullPointerException.
     */
    public static byte[] getPrivateKeyBytes(Map key) {
        RSAPrivateKey rsaPrivateKey = (RSAPrivateKey) key.get("RSAPrivateKey");
        return rsaPrivateKey.getEncoded();
    }


    public static byte[] decryptWithPrivateKey(byte[] data, byte[] key) throws IOException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(key);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PrivateKey privateKey = keyFactory.generatePrivate(pkcs8EncodedKeySpec);
        Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        // Input is cut into chunks of blocksize bytes with a shorter last chunk, and each chunk
        // goes through its own doFinal call. For 300 bytes and a block size of 128, offsets 0, 128
        // and 256 give lengths 128, 128 and 44. The loop ends only when blocksize is positive, and
        // empty input skips it and returns an empty array.
        int inputLen = data.length;
        int blocksize = cipher.getBlockSize();
        int offset = 0;
        byte[] cache;
        ByteArrayOutputStream decrypted = new ByteArrayOutputStream();
        // process the input one cipher block at a time
        while (offset < inputLen) {
            cache = cipher.doFinal(data, offset, offset + blocksize > inputLen ? inputLen - offset : blocksize);
            decrypted.write(cache);
            offset += blocksize;
        }
        decrypted.close();
        return decrypted.toByteArray();
    }

    /**
     * Returns the encoded public key; a map without the "RSAPublicKey" entry makes this throw
     * NullPointerException.
     */
    public static byte[] getPublicKeyBytes(Map key) {
        RSAPublicKey rsaPublicKey = (RSAPublicKey) key.get("RSAPublicKey");
        return rsaPublicKey.getEncoded();
    }

    public static byte[] encryptWithPrivateKey(byte[] data, byte[] key) throws IOException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(key);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PrivateKey privateKey = keyFactory.generatePrivate(pkcs8EncodedKeySpec);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, privateKey);
        // Chunks the input the same way as decryptWithPrivateKey, and joins the outputs of all
        // doFinal calls in order.
        int inputLen = data.length;
        int blocksize = cipher.getBlockSize();
        int offset = 0;
        byte[] cache;
        ByteArrayOutputStream decrypted = new ByteArrayOutputStream();
        // process the input one cipher block at a time
        while (offset < inputLen) {
            cache = cipher.doFinal(data, offset, offset + blocksize > inputLen ? inputLen - offset : blocksize);
            decrypted.write(cache);
            offset += blocksize;
        }
        // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the written
        // bytes.
        decrypted.close();
        return decrypted.toByteArray();
    }

}
