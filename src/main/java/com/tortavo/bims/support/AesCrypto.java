/*
 * AES encryption and decryption of byte arrays under a passphrase, using the Bouncy Castle
 * provider. encrypt and decrypt both turn the passphrase into a key with deriveKey and build the
 * same 16-byte IV. A ciphertext therefore decrypts only with the passphrase that produced it, and
 * nothing is kept between calls.
 */
package com.tortavo.bims.support;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Security;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class AesCrypto {

	/**
	 * Copies the passphrase's UTF-8 bytes into a 32-byte AES key and zero-fills the rest. A 5-byte
	 * passphrase fills bytes 0 to 4; a 40-byte one keeps only its first 32, so passphrases that
	 * share those 32 bytes give the same key.
	 */
	public static SecretKeySpec deriveKey(String password)
			throws UnsupportedEncodingException {
		byte[] key = new byte[32];
		Arrays.fill(key, (byte) 0);
		byte[] passwordBytes = password.getBytes("UTF-8");
		int length = passwordBytes.length < key.length ? passwordBytes.length
				: key.length;
		System.arraycopy(passwordBytes, 0, key, 0, length);
		return new SecretKeySpec(key, "AES");
	}

	public static byte[] encrypt(byte[] plaintext, String passphrase)
			throws UnsupportedEncodingException,
			InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		SecretKeySpec key = deriveKey(passphrase);
		byte[] iv = new byte[16];
		Arrays.fill(iv, (byte) 0x00);
		IvParameterSpec ivSpec = new IvParameterSpec(iv);

		// 加密
		Security.addProvider(new BouncyCastleProvider());
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
		cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec);
		// Padding adds 1 to 16 bytes, so 20 plaintext bytes give 32 ciphertext bytes and 16 also
		// give 32.
		return cipher.doFinal(plaintext);
	}

	public static byte[] decrypt(byte[] ciphertext, String passphrase)
			throws UnsupportedEncodingException,
			InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		SecretKeySpec key = deriveKey(passphrase);
		byte[] iv = new byte[16];
		Arrays.fill(iv, (byte) 0x00);
		IvParameterSpec ivSpec = new IvParameterSpec(iv);

		// 解密
		Security.addProvider(new BouncyCastleProvider());
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
		cipher.init(Cipher.DECRYPT_MODE, key, ivSpec);
		return cipher.doFinal(ciphertext);
	}
}
