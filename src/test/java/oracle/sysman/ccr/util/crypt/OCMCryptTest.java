/*
 * Checks that a generated key selects AES and any other key selects DES, that only the right key
 * decrypts, and how keys and decryption behave with the SunJCE provider removed.
 */
package oracle.sysman.ccr.util.crypt;

import static org.junit.Assert.*;

import java.security.*;

import oracle.sysman.ccr.common.network.JCEInitializationException;
import org.junit.Test;

public class OCMCryptTest {

	private final OCMCrypt crypt = new OCMCrypt();

	@Test
	public void madeKeyEncryptsWithAes() throws Exception
	{
		String key = crypt.genOCMProxyKey();
		OCMEncryptedObject o = crypt.encrypt("text", key);
		assertEquals("AES", o.getAlg());
		assertEquals("text", crypt.decrypt(o.getData(), null, key));
		// A fresh key fails the GCM tag check.
		assertThrows(GeneralSecurityException.class, () -> crypt.decrypt(o.getData(), null, crypt.genOCMProxyKey()));
	}

	@Test
	public void desSeedFallsBackToDes() throws Exception
	{
		OCMEncryptedObject o = crypt.encrypt("text", "12345");
		assertEquals("DES", o.getAlg());
		assertEquals("text", crypt.decrypt(o.getData(), "12345", null));
		assertThrows(GeneralSecurityException.class, () -> crypt.decrypt(o.getData(), "54321", null));
		// With no key at all, the text is expected back unchanged.
		assertEquals("text", crypt.decrypt("text", null, null));
	}

	@Test
	public void withoutJceNoAes()
	{
		Provider jce = Security.getProvider("SunJCE");
		// Removing SunJCE takes away the AES/GCM provider. The finally block restores it so later
		// tests keep it.
		Security.removeProvider("SunJCE");
		try
		{
			// Without it, the generated key is expected to be digits only, and decrypting with an
			// AES key must fail.
			assertTrue(crypt.genOCMProxyKey().matches("\\d+"));
			assertThrows(JCEInitializationException.class, () -> crypt.decrypt("00", null, "00"));
		}
		finally
		{
			Security.addProvider(jce);
		}
	}
}
