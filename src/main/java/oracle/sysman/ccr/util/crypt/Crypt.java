/*
 * DES encryption keyed from any string, with ciphertext carried as hex text. The encrypt path
 * hashes the key, encrypts, then hex-encodes; the decrypt path hex-decodes first and reverses the
 * same steps.
 */
package oracle.sysman.ccr.util.crypt;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HexFormat;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES crypt keyed from a string, and byte arrays as hex
 */
public class Crypt {

	public static String byteArrayToAsciiString(byte[] bytes)
	{
		return HexFormat.of().formatHex(bytes);
	}

	public static byte[] asciiStringToByteArray(String ascii)
	{
		// An odd-length string gets a leading zero, so "abc" becomes "0abc" and yields bytes 0x0a
		// and 0xbc.
		String hex = ascii.length() % 2 == 0 ? ascii : "0" + ascii;
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < hex.length(); i++)
		{
			// Even positions fill the high nibble and odd positions the low one.
			bytes[i / 2] |= Character.digit(hex.charAt(i), 16) << 4 * (1 - i % 2);
		}
		return bytes;
	}

	public String encrypt(String data, String key)
	{
		try
		{
			// Failures here are wrapped unchecked, while decrypt throws them as checked
			// exceptions.
			return byteArrayToAsciiString(des(Cipher.ENCRYPT_MODE, key).doFinal(data.getBytes()));
		}
		catch (GeneralSecurityException e)
		{
			throw new IllegalStateException(e);
		}
	}

	public String decrypt(String data, String key) throws GeneralSecurityException
	{
		// A wrong key usually fails the padding check and throws.
		return new String(des(Cipher.DECRYPT_MODE, key).doFinal(asciiStringToByteArray(data)));
	}

	private static Cipher des(int mode, String key) throws GeneralSecurityException
	{
		// The key string's default-charset bytes are hashed, and only the first 8 hash bytes
		// become the DES key.
		byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes());
		Cipher cipher = Cipher.getInstance("DES");
		cipher.init(mode, new SecretKeySpec(Arrays.copyOf(hash, 8), "DES"));
		return cipher;
	}
}
