/*
 * Serializable holder for one monitored endpoint: a JMX URL, with an optional service name stored
 * as clustername, a host name and an IP address, filled by ConfigurationReader from parallel
 * property lists; any field that is not given stays null.
 */
package com.pelvolia.core.configuration;

import java.io.Serializable;

public class HostProperties implements Serializable {

	private static final long serialVersionUID = -8560835472880562079L;

	private String jmxurl = null;

	private String hostname = null;

	private String clustername = null;

	private String hostIPaddress = null;

	public String getJmxurl() {
		return jmxurl;
	}

	public void setJmxurl(String jmxurl) {
		this.jmxurl = jmxurl;
	}

	public String getHostname() {
		return hostname;
	}

	public void setHostname(String hostname) {
		this.hostname = hostname;
	}

	public String getClustername() {
		return clustername;
	}

	public void setClustername(String clustername) {
		this.clustername = clustername;
	}

	public String getHostIPaddress() {
		return hostIPaddress;
	}

	public void setHostIPaddress(String hostIPaddress) {
		this.hostIPaddress = hostIPaddress;
	}

	/**
	 * Prints all four fields after Object's class@hash string, showing null for any field that is
	 * unset.
	 */
	@Override
	public String toString() {
		final String TAB = "    ";

		String retValue = "";

		retValue = "HostProperties ( " + super.toString() + TAB + "jmxurl = "
				+ this.jmxurl + TAB + "hostname = " + this.hostname + TAB
				+ "clustername = " + this.clustername + TAB
				+ "hostIPaddress = " + this.hostIPaddress + TAB + " )";

		return retValue;
	}

}
