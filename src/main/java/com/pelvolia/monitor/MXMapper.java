package com.pelvolia.monitor;

import java.io.Serializable;

/**
 * This Class provides a mapping resolution between
 * - mx - attributes names defined by MS core
 * - javaagentMX - attribute class defined by javaagent
 * - managementClass - which JMX interface type it pertains to.
 *
 */
public class MXMapper implements Serializable {
	
	

	//---------
	// Constants
	//---------
	
	private static final long serialVersionUID = -3265569199350345359L;
	
	//----------

	//----------
	// Attributes
	//----------
	
	/**
	 * E.g. freeMemory
	 */
	private String mx = null;
	
	/**
	 * The attribute class as defined by the javaagent.
	 */
	private Class javaagentMX = null;
	
	/**
	 * The JMX interface type that this attribute belongs to.
	 */
	private Class managementClass = null;
	
	//----------
	
	public MXMapper (String mx, Class javaagentMX, Class managementClass){
		// The fields are set only here and have no setters, so a mapping never changes after
		// construction.
		this.mx = mx;
		this.javaagentMX = javaagentMX;
		this.managementClass = managementClass;
	}

	public String getMx() {
		return mx;
	}

	public Class getJavaagentMX() {
		return javaagentMX;
	}

	public Class getManagementClass() {
		return managementClass;
	}

	
	
}
