package com.pelvolia.monitor;

import com.pelvolia.core.configuration.HostProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The JMX Lookup context information.
 */
public class JMXContext implements Serializable {

	//---------
	// Constants
	//---------
	
	private static final long serialVersionUID = 8562086633867893101L;
	
	//----------
	
	/**
	 * Host information where the application resides.
	 */
	private HostProperties hostProperties;
	
	/**
	 * Application name.
	 */
	private String appname;
	
	/**
	 * List of mx holding different JVM attributes.
	 */
	
	private List<MX> mx = new ArrayList<MX>();
	
	/**
	 * Date of creation.
	 */
	private Date dateOfCreation = null;
	
	/**
	 * Whether the connection is established.
	 */
	
	private boolean isConnected=  false;
	
	/**
	 * Constructor
	 * @param host
	 * @param appname
	 */
	public JMXContext(HostProperties host, String appname) {
		super();
		this.hostProperties = host;
		this.appname = appname;
		// The creation time is stamped here, and setDateOfCreation can overwrite it.
		this.dateOfCreation = new Date();
	}

	/**
	 * Gets the mx.
	 *
	 * @return the mx
	 */
	public List<MX> getMx() {
		// Returns the live list rather than a copy, so callers that add to it change this context.
		return mx;
	}

	/**
	 * Sets the mx.
	 *
	 * @param mx the new mx
	 */
	public void setMx(List<MX> mx) {
		// Replaces the list reference, so getMx returns whatever is passed here, including null.
		this.mx = mx;
	}

	
	public HostProperties getHostProperties() {
		return hostProperties;
	}

	public String getAppname() {
		return appname;
	}

	public Date getDateOfCreation() {
		return dateOfCreation;
	}

	public void setDateOfCreation(Date dateOfCreation) {
		this.dateOfCreation = dateOfCreation;
	}

	public boolean isConnected() {
		return isConnected;
	}

	public void setConnected(boolean isConnected) {
		// Starts false and changes only through this setter.
		this.isConnected = isConnected;
	}

}
