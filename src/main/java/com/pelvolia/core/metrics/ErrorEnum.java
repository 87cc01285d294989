package com.pelvolia.core.metrics;

/**
 * This Class enumerates each error of the program. It takes advantage of the apache commons - enum
 *
 */


public class ErrorEnum extends org.apache.commons.lang.enums.Enum  {


	private static final long serialVersionUID = 9037470433820225496L;
	/**
	 * Protected so that constants are declared only here or in subclasses. Commons-lang expects
	 * each name to be unique within the class.
	 */
	protected ErrorEnum(String name) {
		super(name);
	}
	
	public static final ErrorEnum GENERAL_ERROR = new ErrorEnum("GENERAL_ERROR");
	public static final ErrorEnum MISSING_JVMS_TO_MONIOTOR	= new ErrorEnum("MISSING_JVMS_TO_MONIOTOR");

}
