/*
 * Holds the monitoring settings read from a properties file: the static strings are the property
 * keys ConfigurationReader looks up, and the instance fields hold the values it copies in through
 * the setters. Lists stay null until set, so callers must handle a null host, metric or submetric
 * list. getMetricsEnum turns the metric names into MetricsEnum values on first use and keeps that
 * result, and toString prints the main settings with the password masked. The class is
 * Serializable, so every field value it holds must also be serializable for the object to be
 * written out.
 */
package com.pelvolia.core.configuration;

import com.pelvolia.core.MetricsEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Configuration implements Serializable {
    /**
     * Property keys: ConfigurationReader passes each one to the Apache Commons configuration
     * getters, so renaming a constant changes which entry of the properties file is read.
     */
    public static final String APPNAME = "app.name";
    
	/**
	 * Key whose value is kept as text in optionETLAdapter and interpreted by sendtoETLAdapter.
	 */
	public static String sendtoETL = "eventRT.enable";
	/**
	 * Key for the customer identifier copied into customerID.
	 */
	public static String customerIDPro = "CustomerID";
    public static final String URL = "jmxhost.url";
    public static final String SERVICE = "jmxhost.service";
    public static final String HOSTNAME = "jmxhost.host";
    public static final String IPADDRESS = "jmxhost.IP";
    public static final String PASSWORD = "jmxhost.password";
    public static final String USERNAME = "jmxhost.username";
    public static final String METRICS = "jmxhost.metrics";
    public static final String REPORT = "report.reporter";
    public static final String INTERVAL = "jmx.refreshtime";
    public static final String CLAS_SUBMETRICS = "CLAS.submetrics";
    public static final String COMP_SUBMETRICS = "COMP.submetrics";
    public static final String GARB_SUBMETRICS = "GARB.submetrics";
    public static final String MEMM_SUBMETRICS = "MEMM.submetrics";
    public static final String MEMO_SUBMETRICS = "MEMO.submetrics";
    public static final String MEMP_SUBMETRICS = "MEMP.submetrics";
    public static final String OS_SUBMETRICS = "OS.submetrics";
    public static final String RUN_SUBMETRICS = "RUN.submetrics";
    public static final String THR_SUBMETRICS = "THR.submetrics";
    public static final String METRICS_CLASSLOADING = "METRICS.metrics";

    /**
     * Watchdog keys: the send flag is parsed with Boolean.parseBoolean, while host and port are
     * kept as strings.
     */
    public static final String WATCHDOG_SEND = "Send-WatchDog";
    public static final String WATCHDOG_HOST = "WatchDog-host";
    public static final String WATCHDOG_PORT = "WatchDog-port";


    public static final String APP_METRICS = "APP.submetrics";
	/**
	 * Until set, host and port are null and sending is off.
	 */
	private String watchdogHost= null;
    private String watchdogPort= null;
	private boolean watchdogSend= false;

    public void setWatchdogHost(String watchdogHost) {
        this.watchdogHost = watchdogHost;
    }

    public void setWatchdogPort(String watchdogPort) {
        this.watchdogPort = watchdogPort;
    }

    public void setWatchdogSend(boolean watchdogSend) {
        this.watchdogSend = watchdogSend;
    }

    public String getWatchdogHost(){
        return watchdogHost;
    }
    public String getWatchdogPort(){
        return watchdogPort;
    }
    public boolean getWatchdogSend(){
        return watchdogSend;
    }




	public static final String XML_DESTINATION_REPORT = "report.xml.host";

    private String appname = null;
    private String optionETLAdapter= null;
    private String customerID = null;
    private String userName = null;
    private String password = null;
    /**
     * One HostProperties per configured JMX endpoint, in the order the reader added them; null
     * until the first addHostProperties call.
     */
    private List<HostProperties> url = null;
    private List<String> metrics = null;
    private List<String> reporters = null;
    /**
     * The default of 100 stands only until setRefreshInterval is called; ConfigurationReader
     * always sets it from jmx.refreshtime.
     */
    private int refreshInterval = 100;

    private List<String> classloadingSubmetrics = null;
    private List<String> compileSubmetrics = null;
    private List<String> runtimeSubmetrics = null;
    private List<String> memoryPoolSubmetrics = null;
    private List<String> memorySubmetrics = null;
    private List<String> memorymanagerSubmetrics = null;
    private List<String> threadSubmetrics = null;
    private List<String> garbageSubmetrics = null;
    private List<String> osSubmetrics = null;

    private List<String> appSubmetrics = null;

    /**
     * Cache filled by getMetricsEnum from metrics; setMetrics does not clear it.
     */
    private List<MetricsEnum> metricsEnum = null;

    private static final long serialVersionUID = 527166820411630272L;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Returns the stored list itself, not a copy, or null if no host was added.
     */
    public List<HostProperties> getURL() {
        return url;
    }

    /**
     * Creates the list on first use, so the first call turns getURL from null into a one-element
     * list; a null argument is added like any other entry.
     */
    public void addHostProperties(HostProperties url) {
        if (this.url == null) {
            this.url = new ArrayList<HostProperties>();
        }
        this.url.add(url);
    }

    /**
     * @return the metrics
     */
    public List<String> getMetrics() {
        return metrics;
    }

    /**
     * @param metrics the metrics to set
     */
    public void setMetrics(List<String> metrics) {
        this.metrics = metrics;
    }

    /**
     * @return the reporters
     */
    public List<String> getReporters() {
        return reporters;
    }

    /**
     * @param reporters the reporters to set
     */
    public void setReporters(List<String> reporters) {
        this.reporters = reporters;
    }

    /**
     * @return the refreshInterval
     */
    public int getRefreshInterval() {
        return refreshInterval;
    }

    /**
     * @param refreshInterval the refreshInterval to set
     */
    public void setRefreshInterval(int refreshInterval) {
        this.refreshInterval = refreshInterval;
    }

    
	
	  /**
	   * Includes Object's class@hash string and only the connection and reporting fields; appname,
	   * customerID, the watchdog fields and the submetric lists are left out. A set password
	   * prints as ****, and an unset one as null.
	   */
	  @Override
	    public String toString()
	    {
	        final String TAB = "    ";
	        
	        String retValue = "";
	        
	        retValue = "Configuration ( "
	            + super.toString() + TAB
	            + "userName = " + this.userName + TAB
	            + "password = " + (this.password != null ? "****" : null) + TAB
	            + "url = " + this.url + TAB
	            + "metrics = " + this.metrics + TAB
	            + "reporters = " + this.reporters + TAB
	            + "refreshInterval = " + this.refreshInterval + TAB
	            + " )";
	    
	        return retValue;
	    }

    public List<String> getClassloadingSubmetrics() {
        return classloadingSubmetrics;
    }

    public void setClassloadingSubmetrics(List<String> classloadingSubmetrics) {
        this.classloadingSubmetrics = classloadingSubmetrics;
    }

    public List<String> getCompileSubmetrics() {
        return compileSubmetrics;
    }

    public void setCompileSubmetrics(List<String> compileSubmetrics) {
        this.compileSubmetrics = compileSubmetrics;
    }

    public List<String> getRuntimeSubmetrics() {
        return runtimeSubmetrics;
    }

    public void setRuntimeSubmetrics(List<String> runtimeSubmetrics) {
        this.runtimeSubmetrics = runtimeSubmetrics;
    }

    public List<String> getMemoryPoolSubmetrics() {
        return memoryPoolSubmetrics;
    }

    public void setMemoryPoolSubmetrics(List<String> memoryPoolSubmetrics) {
        this.memoryPoolSubmetrics = memoryPoolSubmetrics;
    }

    public List<String> getMemorySubmetrics() {
        return memorySubmetrics;
    }

    public void setMemorySubmetrics(List<String> memorySubmetrics) {
        this.memorySubmetrics = memorySubmetrics;
    }

    public List<String> getMemorymanagerSubmetrics() {
        return memorymanagerSubmetrics;
    }

    public void setMemorymanagerSubmetrics(List<String> memorymanagerSubmetrics) {
        this.memorymanagerSubmetrics = memorymanagerSubmetrics;
    }

    public List<String> getThreadSubmetrics() {
        return threadSubmetrics;
    }

    public void setThreadSubmetrics(List<String> threadSubmetrics) {
        this.threadSubmetrics = threadSubmetrics;
    }

    public List<String> getGarbageSubmetrics() {
        return garbageSubmetrics;
    }

    public void setGarbageSubmetrics(List<String> garbageSubmetrics) {
        this.garbageSubmetrics = garbageSubmetrics;
    }

    public List<String> getOsSubmetrics() {
        return osSubmetrics;
    }

    public void setOsSubmetrics(List<String> osSubmetrics) {
        this.osSubmetrics = osSubmetrics;
    }

    /**
     * Builds the enum list once, mapping each name through MetricsEnum.getEnum in the same order.
     * Later calls return the cached list even if setMetrics has since replaced the names. Metrics
     * must be set before the first call, because the loop iterates over that list and a null list
     * would throw.
     */
    public List<MetricsEnum> getMetricsEnum() {
        if (metricsEnum == null) {
            metricsEnum = new ArrayList<MetricsEnum>();

            for (String metric : metrics) {
                metricsEnum.add(MetricsEnum.getEnum(metric));
            }
        }
        return metricsEnum;

    }

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    /**
     * @return the appSubmetrics
     */
    public List<String> getAppSubmetrics() {
        return appSubmetrics;
    }

    /**
     * @param appSubmetrics the appSubmetrics to set
     */
    public void setAppSubmetrics(List<String> appSubmetrics) {
        this.appSubmetrics = appSubmetrics;
    }

	/**
	 * Only the text false, in any case, turns sending off: "False" gives false, while "no" or "0"
	 * give true. The option must be set before this is called, since equalsIgnoreCase is invoked
	 * on it.
	 */
	public boolean sendtoETLAdapter() {
		 if(optionETLAdapter.equalsIgnoreCase("false"))
			 return false;
		 else
			 return true;
		
	}
	public void setOptionETLAdapter(String optionETLAdapter) {
		this.optionETLAdapter = optionETLAdapter;
	}
	public void setCustomerID(String customerID) {
		this.customerID = customerID;
	}
	
	public String getCustomerID() {
		return customerID;
	}
}
