/*
 * Wraps a java.util.logging logger named after a class; debug output goes out at FINE.
 */
package oracle.sysman.ccr.common.logging;

import java.util.logging.Level;

/**
 * Hands on to java.util.logging; debug is its FINE level
 */
public class Logger {

	private java.util.logging.Logger logger;

	public static Logger getInstance(Class<?> c)
	{
		Logger ret = new Logger();
		// The underlying logger is looked up by class name, so wrappers for the same class share
		// it.
		ret.logger = java.util.logging.Logger.getLogger(c.getName());
		return ret;
	}

	public boolean isDebugEnabled()
	{
		return logger.isLoggable(Level.FINE);
	}

	public void debug(String message)
	{
		logger.fine(message);
	}
}
