/*
 * Defines the logging contract used by the rest of the code: entry and exit tracing, plain level
 * messages, and error and severe calls that name the method. It extends Serializable, so every
 * implementation is serializable.
 */
package com.pelvolia.core.log;

import java.io.Serializable;

/**
 * Simple Logger Interface
 *
 */
public interface Logger extends Serializable {
	
	public void entering (String methodName);
	
	public void entering (String methodName, Object[] params);
	
	public void entering (String methodName, Object param);
	
	public void exiting (String methodName);
	
	public void exiting (String methodName,Object returnParam);
	
	public void info (String  message);
	
	public void debug (String message);
	
	public void warn (String message);
	
	public void error (String methodName, String message);
	
	public void severe(Throwable exception,String methodName, String message);

}
