/*
 * Encrypts the first argument with the second argument as key, or with a generated key, prints
 * key, algorithm and ciphertext, then decrypts it back.
 */
import oracle.sysman.ccr.util.crypt.*;

public class Example {

	public static void main(String[] args) throws Exception
	{
		OCMCrypt crypt = new OCMCrypt();
		String key = args.length > 1 ? args[1] : crypt.genOCMProxyKey();
		OCMEncryptedObject o = crypt.encrypt(args[0], key);
		boolean aes = o.getAlg().equals(OCMEncryptedObject.getAesAlg());
		System.out.println(key + " " + o.getAlg() + " " + o.getData());
		// An AES result also passes the key as the third argument; a DES result passes null there.
		System.out.println(crypt.decrypt(o.getData(), key, aes ? key : null));
	}
}
