package com.tortavo.bims.support;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A SHA256 hasher.
 * <p>
 * This is commonly used for digital signature.
 */
public class Sha256Hasher {

  /**
   * Hashes the given plain text and produces a hash based on the SHA\-256
   * algorithm.
   * 
   * @param plainText the text to hash.
   * @return the SHA\-256 hash.
   */
  public static byte[] sha256(final byte[] plainText) {
    MessageDigest messageDigest;
    byte[] digest = null;
    try {
      // Returns a 32-byte digest, or null when SHA-256 is unavailable, so callers must cope with
      // null.
      messageDigest = MessageDigest.getInstance("SHA-256");
      messageDigest.update(plainText);
      digest = messageDigest.digest();
    } catch (NoSuchAlgorithmException e) {
      // digest stays null
    }
    return digest;
  }
}
