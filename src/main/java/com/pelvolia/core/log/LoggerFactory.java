/*
 * Each call builds a new log4j-backed Logger for the given class; nothing is cached.
 */
package com.pelvolia.core.log;

public class LoggerFactory {
	
	public static Logger getLogger(Class classname){
		return new Log4jLogger(classname);
		
	}

}
