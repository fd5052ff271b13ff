/*
 * AES/GCM encryption whose output carries its own 12 byte IV in front of the ciphertext and tag.
 * Decryption reads that IV back from the same array, so one byte array holds everything needed.
 */
package oracle.sysman.ccr.common.network;

import java.security.GeneralSecurityException;
import java.security.Security;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES crypt; format version 2 is a 12 byte IV, then the AES/GCM text
 */
public class OCMTunnelCommon {

	private static final String AES = "AES/GCM/NoPadding";

	public static boolean JceSupport()
	{
		// Security.getProviders returns null when no installed provider offers this
		// transformation.
		return Security.getProviders("Cipher." + AES) != null;
	}

	public static byte[] generateSymmetricKey() throws GeneralSecurityException
	{
		return KeyGenerator.getInstance("AES").generateKey().getEncoded();
	}

	public static byte[] encryptSymmetric(byte[] data, byte[] key, int version) throws GeneralSecurityException
	{
		Cipher cipher = Cipher.getInstance(AES);
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
		// The IV fills the first 12 bytes and the rest is zero padding. For 4 data bytes GCM adds
		// a 16 byte tag, so the array is 12 + 20 = 32 bytes.
		byte[] ret = Arrays.copyOf(cipher.getIV(), 12 + cipher.getOutputSize(data.length));
		// Writes the ciphertext and tag just past the IV.
		cipher.doFinal(data, 0, data.length, ret, 12);
		return ret;
	}

	public static byte[] decryptSymmetric(byte[] data, byte[] key, int version) throws GeneralSecurityException
	{
		Cipher cipher = Cipher.getInstance(AES);
		// Takes the IV from the first 12 bytes and expects a 128 bit tag. A wrong key or altered
		// data fails the tag check with a GeneralSecurityException.
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, data, 0, 12));
		return cipher.doFinal(data, 12, data.length - 12);
	}
}
