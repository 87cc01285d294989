/*
 * Defines the application-level metric group: the constructor gives the MX base a title, a null
 * object name and the APP_MXBEAN kind. Its submetric names are read from the shared configuration
 * on each call. The remaining fields are host and status values that callers set and read.
 */
package com.pelvolia.monitor.mx;

import com.pelvolia.core.MetricsEnum;
import com.pelvolia.core.configuration.ConfigurationReader;
import com.pelvolia.monitor.MX;

import java.util.Date;
import java.util.List;

public class AppMX extends MX {

	/**
	 * Starts false, so an instance reads as not alive until a caller sets it.
	 */
	private boolean isAlive = false;
	
	private String hostname;
	
	private String clustername;
	
	private Date time;
	
	private String jmxurl;
	
	private String hostipaddress;
	
	private static final long serialVersionUID = 5492502919843169126L;

	public AppMX() {
		// Passes null where the JVM bean groups pass a JMX object name such as
		// java.lang:type=ClassLoading.
		super("APPMXBean", null, MetricsEnum.APP_MXBEAN);
	}

	@Override
	public List<String> getSubmetricsConfiguration() {
		return ConfigurationReader.getConfiguration().getAppSubmetrics();
	}

	public boolean isAlive() {
		return isAlive;
	}

	public void setAlive(boolean isAlive) {
		this.isAlive = isAlive;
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

	public Date getTime() {
		return time;
	}

	public void setTime(Date time) {
		this.time = time;
	}

	public String getJmxurl() {
		return jmxurl;
	}

	public void setJmxurl(String jmxurl) {
		this.jmxurl = jmxurl;
	}

	public String getHostipaddress() {
		return hostipaddress;
	}

	public void setHostipaddress(String hostipaddress) {
		this.hostipaddress = hostipaddress;
	}

}
