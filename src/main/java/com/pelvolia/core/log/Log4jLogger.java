/*
 * Adapts the project's Logger interface onto a log4j logger created for the class passed to the
 * constructor. Method entry and exit traces are written at info level. The overloads that take
 * parameters or a return value turn them into one string and hand it to the single-string entering
 * or exiting method. error writes at log4j error level, and severe writes at fatal level with the
 * exception attached.
 */
package com.pelvolia.core.log;

public class Log4jLogger implements Logger{
	
	private org.apache.log4j.Logger logger =  null;
	
	/**
	 * Constructor
	 * @param classInstance
	 */
	public Log4jLogger(Class classInstance){
		logger = org.apache.log4j.Logger.getLogger(classInstance);
	}

	@Override
	public void debug(String message) {
		logger.debug(message);
		
	}

	@Override
	public void entering(String methodName) {
		logger.info("Entering method "+ methodName );
		
	}

	@Override
	public void entering(String methodName,Object param) {
		// Wraps the single value in a one-element array, so a null param is kept and printed as
		// "null" instead of being treated as no parameters.
		this.entering(methodName, new Object[]{param});
	}

	@Override
	public void entering(String methodName, Object[] params) {
		String paramsStr = "";
		// A null or empty array leaves paramsStr empty, giving "Entering method run " with a
		// trailing space; {"a", 1} gives "a\n1\n".
		if (params!=null && params.length!=0) {
			for (int i = 0;i<params.length;i++){
				paramsStr = paramsStr + params[i]+"\n";
			}
		} 
		this.entering(methodName + " " + paramsStr);
		
	}

	@Override
	public void exiting(String methodName) {
		logger.info("Exiting method "+methodName);
		
	}

	@Override
	public void exiting(String methodName, Object returnParam) {
		this.exiting(methodName + " " + returnParam);
		
	}

	@Override
	public void error(String methodName, String message) {
		logger.error("Method: "+methodName+ " " + message);
		
	}

	@Override
	public void info(String message) {
		logger.info(message);
		
	}

	@Override
	public void severe(Throwable exception, String methodName, String message) {
		// severe has no level of its own in log4j, so it maps to fatal, and the stack trace is
		// logged with the message.
		logger.fatal("Method: "+methodName+ " "+ message,exception);
		
	}

	@Override
	public void warn(String message) {
		logger.warn(message);
		
	}

}
