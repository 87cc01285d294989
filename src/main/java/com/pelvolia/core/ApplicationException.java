/*
 * Checked exception for application failures, built from a message, a MetricsEnum whose getName()
 * becomes the message, or a wrapped cause.
 */
package com.pelvolia.core;

public class ApplicationException extends Exception {
	private static final long serialVersionUID = 5176629630519613139L;
	public ApplicationException(){
		
	}
	public ApplicationException(String message){
		super(message);
	}
	
    public ApplicationException(MetricsEnum metric) {
        super(metric.getName());
    }

	public ApplicationException(Throwable exception){
		super(exception);
	}
	public ApplicationException(Exception exception){
		super(exception);
	}
}
