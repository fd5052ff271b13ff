package oracle.sysman.ccr.common.network;

import java.security.GeneralSecurityException;

/**
 * Thrown where the JDK can't do the crypt asked for
 */
public class JCEInitializationException extends GeneralSecurityException {

	/**
	 * Callers that catch GeneralSecurityException also catch this.
	 */
	public JCEInitializationException(String message)
	{
		super(message);
	}
}
