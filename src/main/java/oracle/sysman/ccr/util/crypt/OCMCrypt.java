/*
 * Encrypts and decrypts strings with a symmetric key, using AES through OCMTunnelCommon when JCE
 * support is reported and Crypt's DES otherwise. genOCMProxyKey returns either an ASCII-encoded
 * AES key or a decimal number string used as a DES seed. encrypt tags its result with the
 * algorithm it actually used, so the caller knows which key to pass to decrypt. A shared static
 * SecureRandom supplies the DES seed.
 */
package oracle.sysman.ccr.util.crypt;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import oracle.sysman.ccr.common.logging.Logger;
import oracle.sysman.ccr.common.network.JCEInitializationException;
import oracle.sysman.ccr.common.network.OCMTunnelCommon;
import oracle.sysman.ccr.util.SecureRandomUtil;

/**
 * This class takes care of all crypt mechanism for OCM
 */
public class OCMCrypt {

	private static Logger logger      = Logger.getInstance(OCMCrypt.class);

	/**
	 * A StrongSecure Random Number Generator
	 */
	private static SecureRandom secureRandom = SecureRandomUtil.getSecureRandomInstance();
	private static final String OCM_LOG_LEVEL      = "OCM_LOG_LEVEL";
	private static final String DEFAULT_LOG_LEVEL  = "WARN";

	/**
	 * Asks OCMTunnelCommon on every call; the answer is not cached here.
	 */
	private boolean isJCEsupported()
	{
		return OCMTunnelCommon.JceSupport();
	}

	/**
	 * This method returns the key
	 *
	 * @return an AES key as ascii string, or a DES seed if AES is not available
	 */
	public String genOCMProxyKey()
	{
		String returnKey = null;
		try
		{
			if(isJCEsupported())
			{
				byte[] byteKey = OCMTunnelCommon.generateSymmetricKey();
				returnKey = Crypt.byteArrayToAsciiString(byteKey);
				if(logger.isDebugEnabled())
				{
					logger.debug("generating the symmetric key v2 for AES");
				}
			}
		}
		catch (GeneralSecurityException e)
		{
			// do nothing, just pass through
		}
		finally
		{
			// The finally block handles both a missing JCE and a GeneralSecurityException, so a
			// key string is returned in either case.
			if (returnKey == null)
			{
				if(logger.isDebugEnabled())
				{
					logger.debug("generating the DES seed");
				}
				// The seed is the decimal form of a random long's absolute value, so a draw of -42
				// becomes "42".
				returnKey = Long.toString(Math.abs(secureRandom.nextLong()));
			}
		}
		return returnKey;
	} // genOCMProxyKey()

	public OCMEncryptedObject encrypt(String data, String key)
	{
		Crypt crypt = new Crypt();
		OCMEncryptedObject oObj = null;
		try
		{
			if(isJCEsupported())
			{
				// key would usually be ascii value of a byte array
				byte[] byteKey = Crypt.asciiStringToByteArray(key);
				// data.getBytes() uses the platform default charset, the same one new String uses
				// in decrypt.
				byte[] bytes = OCMTunnelCommon.encryptSymmetric(data.getBytes(), byteKey, 2);
				oObj = new OCMEncryptedObject(Crypt.byteArrayToAsciiString(bytes), OCMEncryptedObject.getAesAlg());
				if(logger.isDebugEnabled())
				{
					logger.debug("encrypting the data using AES");
				}
			}
		}
		catch (GeneralSecurityException e)
		{
			// fall back to DES below
			if(logger.isDebugEnabled())
			{
				logger.debug("encryption using AES failed and encrypting the data using DES");
			}
		}
		finally
		{
			// Reached when JCE is missing or AES threw, so the DES output always carries the DES
			// algorithm tag.
			if (oObj == null)
			{
				String des = crypt.encrypt(data, key);
				oObj = new OCMEncryptedObject(des, OCMEncryptedObject.getDesAlg());
				if(logger.isDebugEnabled())
				{
					logger.debug("encrypting the key using DES");
				}
			}
		}
		return oObj;
	}

	public String decrypt(String data, String desKey, String aesKey) throws GeneralSecurityException
	{
		String ret = data;
		Crypt crypt = new Crypt();
		// The AES key takes priority when both keys are given, and a missing JCE then throws
		// rather than falling back to DES.
		if (aesKey != null)
		{
			if(isJCEsupported())
			{
				byte[] bytes = OCMTunnelCommon.decryptSymmetric(Crypt.asciiStringToByteArray(data), Crypt.asciiStringToByteArray(aesKey), 2);
				ret = new String(bytes);
				if(logger.isDebugEnabled())
				{
					logger.debug("decrypting using AES");
				}
			}
			else
			{
				throw new JCEInitializationException("\nSupporting JDK does not contain required JCE support\nUse JDK>=1.4.2 and run emSnapshotEnv.");
			}
		}
		else if (desKey != null)
		{
			ret = crypt.decrypt(data, desKey);
			if(logger.isDebugEnabled())
			{
				logger.debug("decrypting using DES");
			}
		}
		// If both keys are null, the input is returned unchanged.
		return ret;
	}
} // class OCMCrypt
