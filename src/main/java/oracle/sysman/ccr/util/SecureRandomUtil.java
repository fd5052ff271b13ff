/*
 * Returns a new default SecureRandom on every call, not a shared one.
 */
package oracle.sysman.ccr.util;

import java.security.SecureRandom;

public class SecureRandomUtil {

	public static SecureRandom getSecureRandomInstance()
	{
		return new SecureRandom();
	}
}
