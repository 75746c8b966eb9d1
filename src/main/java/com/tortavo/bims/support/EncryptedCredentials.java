/*
 * Derives Base64 credential values with SHA-256, AesCrypto and RsaUtil. The two data constructors
 * fill separate fields. The first feeds encryptText, getKeyString, getSaltString and
 * computeChecksum; the second sets passwordHash, checksum, encryptedId and sessionHash, which
 * computeVerifier combines. Exceptions are caught and printed at each step, leaving the affected
 * results null, and both compute methods also read the user code from the ApplicationVariable
 * singleton.
 */
package com.tortavo.bims.support;

import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.codec.Base64Util;
import com.tortavo.bims.codec.RsaUtil;

public class EncryptedCredentials {

  /**
   * Passed to RsaUtil by computeChecksum, and appended after keyBytes to build the payload.
   */
  private byte[]              secretKey;
  private byte[]              salt, keyBytes;
  /**
   * Set only by the second constructor; derivedKey is the decrypted private key minus a
   * saltKey-length prefix, and computeVerifier passes it to RsaUtil.
   */
  private byte[]              saltKey, derivedKey;

  private String              encodedText, payload;
  /**
   * checksum holds the Base64 time token, not what computeChecksum returns.
   */
  private String              passwordHash, sessionHash, encryptedId, checksum;

  public EncryptedCredentials(final String plainText, final byte[] keyBytes, final byte[] salt, final byte[] secretKey) {

    this.encodedText = plainText;
    this.keyBytes = keyBytes;
    this.salt = salt;
    this.secretKey = secretKey;

    try {
      // keyBytes followed by secretKey, plus plainText, go to AesCrypto.encrypt; on any exception
      // the payload stays null.
      setPayload(Base64Util.encode(AesCrypto.encrypt(concat(secretKey, getKeyBytes()), plainText)));
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  public EncryptedCredentials() {
  }

  public EncryptedCredentials(final String password, final String userCode, final String encodedPrivateKey, final String encodedSaltKey) {

    try {
      saltKey = Base64Util.decode(encodedSaltKey);
      // The hash input is saltKey followed by the UTF-8 password bytes.
      byte[] passwordHash = Sha256Hasher.sha256(concat(password.getBytes("UTF-8"), saltKey));
      setPasswordHash(Base64Util.encode(passwordHash));

      byte[] encryptedKey = AesCrypto.decrypt(Base64Util.decode(encodedPrivateKey), password);
      derivedKey = stripPrefix(encryptedKey, saltKey);

      byte[] timeToken = DateUtils.generateToken();
      // This one token feeds encryptedId and sessionHash below, so all three belong together.
      this.setChecksum(Base64Util.encode(timeToken));

      byte[] encryptedId = AesCrypto.encrypt(concat(derivedKey, timeToken), userCode);
      this.setEncryptedId(Base64Util.encode(encryptedId));

      // Hashes timeToken followed by the userCode bytes in the platform default charset, unlike
      // the UTF-8 password above.
      byte[] sessionHash = Sha256Hasher.sha256(concat(userCode.getBytes(), timeToken));
      setSessionHash(Base64Util.encode(sessionHash));

    } catch (Exception e) {
      // An exception stops the chain: fields set earlier keep their values, and later ones stay
      // null.
      e.printStackTrace();
    }
  }

  // Returns the second array followed by the first one.
  public static byte[] concat(final byte[] key, final byte[] saltBytes) {
    // Example: concat({1, 2}, {9}) returns {9, 1, 2}.
    byte[] b3 = new byte[saltBytes.length + key.length];
    System.arraycopy(saltBytes, 0, b3, 0, saltBytes.length);
    System.arraycopy(key, 0, b3, saltBytes.length, key.length);
    return b3;
  }

  // Drops the first salt.length bytes of the source.
  public static byte[] stripPrefix(final byte[] source, final byte[] salt) {
    DebugLog.logDebug(source.length + "byte_1");
    DebugLog.logDebug(salt.length + "byte_");
    for (int i = 0; i < salt.length; i++) {
      DebugLog.logDebug(salt[i] + "");
    }
    // The log calls do nothing and only salt's length is used: a 48-byte source with a 16-byte
    // salt yields its last 32 bytes, and a source shorter than the salt throws.
    int saltLength = salt.length;
    int sourceLength = source.length - saltLength;
    byte[] sourceBytes = new byte[sourceLength];
    System.arraycopy(source, saltLength, sourceBytes, 0, sourceLength);
    return sourceBytes;
  }

  private void setPasswordHash(String passwordHash) {
    this.passwordHash = passwordHash;
  }

  private void setSessionHash(String sessionHash) {
    this.sessionHash = sessionHash;
  }

  private void setEncryptedId(String encryptedId) {
    this.encryptedId = encryptedId;
  }

  public String getChecksum() {
    return checksum;
  }

  public void setChecksum(String checksum) {
    this.checksum = checksum;
  }

  public String getPasswordHash() {
    return passwordHash;
  }

  public void setPayload(String payload) {
    this.payload = payload;
  }

  public String getSessionHash() {
    return sessionHash;
  }

  public String getEncryptedId() {
    return encryptedId;
  }

  public String getPayload() {
    return payload;
  }

  public String encryptText() {
    String encryptedPassphrase = null;
    try {
      // SHA-256 of keyBytes followed by the text's default-charset bytes, Base64-encoded; null on
      // failure.
      byte[] passphrase = concat(encodedText.getBytes(), getKeyBytes());
      encryptedPassphrase = Base64Util.encode(Sha256Hasher.sha256(passphrase));
    } catch (final Exception e) {
      e.printStackTrace();
    }
    return encryptedPassphrase;
  }

  public byte[] getKeyBytes() {
    return keyBytes;
  }

  public String getKeyString() {
    String keyString = null;
    try {
      keyString = Base64Util.encode(getKeyBytes());
    } catch (final Exception e) {
      e.printStackTrace();
    }
    return keyString;
  }

  public byte[] getSalt() {
    return salt;
  }

  public String getSaltString() {
    String shortcode = null;
    try {
      shortcode = Base64Util.encode(getSalt());
    } catch (final Exception e) {
      e.printStackTrace();
    }
    return shortcode;
  }

  /**
   * Computes the checksum.
   * 
   * @return the checksum.
   */
  public String computeChecksum() {
    String checksum = null;
    try {
      final String userCode = ApplicationVariable.getInstance().getUserCode();
      final String encryptedPassPhrase = encryptText();
      final String salt = getSaltString();
      final String payload = getPayload();
      final String keyString = getKeyString();
      // Joins the five parts in this order, with a null part adding the text "null"; the SHA-256
      // of the string goes with secretKey to RsaUtil.encryptWithPrivateKey. This needs the first
      // constructor's values.
      final String prt = userCode + encryptedPassPhrase + salt + payload + keyString;
      final byte[] hash = Sha256Hasher.sha256(prt.getBytes());
      checksum = Base64Util.encode(RsaUtil.encryptWithPrivateKey(hash, secretKey));
    } catch (Exception e) {
      e.printStackTrace();
    }
    return checksum;
  }

  /**
   * Computes the verifier.
   * 
   * @return the verifier.
   */
  public String computeVerifier() {
    String verifier = null;
    try {
      final String userCode = ApplicationVariable.getInstance().getUserCode();
      final String passwordHash = getPasswordHash();
      final String sessionHash = getSessionHash();
      final String checksum = getChecksum();
      final String encryptedId = getEncryptedId();
      // Same scheme, over the second constructor's values and with derivedKey; checksum here is
      // the stored time token.
      final String prt = userCode + passwordHash + sessionHash + checksum + encryptedId;
      final byte[] hash = Sha256Hasher.sha256(prt.getBytes());
      verifier = Base64Util.encode(RsaUtil.encryptWithPrivateKey(hash, derivedKey));
    } catch (Exception e) {
      e.printStackTrace();
    }
    return verifier;
  }
}
