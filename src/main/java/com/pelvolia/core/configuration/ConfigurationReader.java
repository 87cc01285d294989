/*
 * Loads the application settings once from resources/configuration.properties with Apache Commons
 * PropertiesConfiguration and hands out the resulting Configuration from a static field.
 * getConfiguration triggers readConfiguration on first use. readConfiguration parses the file,
 * keeps the parsed object in rawconfig, and passes it to mapConfiguration, which copies each key
 * into the new Configuration. The raw and mapped views are separate static fields, so replacing
 * rawconfig through setRawconfig does not change a Configuration that has already been mapped.
 */
package com.pelvolia.core.configuration;

import com.pelvolia.core.log.Logger;
import com.pelvolia.core.log.LoggerFactory;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.configuration.PropertiesConfiguration;

public class ConfigurationReader implements Serializable {

    private static Logger logger = LoggerFactory.getLogger(ConfigurationReader.class);

    public static final String FILE_NAME = "resources/configuration.properties";
    public static final String SEPARATOR = "#";

    /**
     * Cached mapped settings shared by all callers; null until getConfiguration completes a read.
     */
    private static Configuration configuration = null;
	/**
	 * Assigned before mapping starts, so it holds the parsed file even if mapConfiguration later
	 * throws.
	 */
	private static org.apache.commons.configuration.Configuration rawconfig = null;
    private ConfigurationReader() {

    }

    private static Configuration readConfiguration(String filename) {

        logger.entering("readConfiguration " + filename);

        // Local until fully read, so a failed read leaves the static field null for the next call.
        Configuration configuration = new Configuration();

		try {
			rawconfig = new PropertiesConfiguration(filename);
            mapConfiguration(rawconfig, configuration);
        }
        catch (org.apache.commons.configuration.ConfigurationException configex) {
            // A load or parse failure is logged and rethrown unchecked, so callers of
            // getConfiguration see a RuntimeException wrapping it.
            logger.severe(configex, "readConfiguration", configex.getMessage());
            throw new RuntimeException(configex);
        }

        logger.exiting("readConfiguration " + configuration);

        return configuration;
    }

	private static void mapConfiguration(org.apache.commons.configuration.Configuration config,
										 Configuration configuration) {
        logger.entering("mapConfiguration ");

        String appname = config.getString(Configuration.APPNAME);
        logger.info("App name " + appname);
        configuration.setAppname(appname);
		
		String sendtoETLA = config.getString(Configuration.sendtoETL);
		logger.info("Option to send stream to ETL adapter : " + sendtoETLA);
		configuration.setOptionETLAdapter(sendtoETLA);
		
		String customerID = config.getString(Configuration.customerIDPro);
		logger.info("customerID : " + customerID);
		configuration.setCustomerID(customerID);
		
        // getList splits comma-separated values and returns an empty list for a missing key. The
        // four host lists are parallel lists, indexed together in the loop below.
        List<String> urls = config.getList(Configuration.URL);
        List<String> services = config.getList(Configuration.SERVICE);
        List<String> hostnames = config.getList(Configuration.HOSTNAME);
        List<String> ipAddresses = config.getList(Configuration.IPADDRESS);

		String watchdogHost = config.getString(Configuration.WATCHDOG_HOST);
		String watchdogPort = config.getString(Configuration.WATCHDOG_PORT);
        // parseBoolean gives true only for the text true in any case; a missing key or any other
        // text turns sending off.
        boolean watchdogSend = Boolean.parseBoolean(config.getString(Configuration.WATCHDOG_SEND));
		configuration.setWatchdogHost(watchdogHost);
        configuration.setWatchdogPort(watchdogPort);
        configuration.setWatchdogSend(watchdogSend);

        logger.info("Got URLS " + urls + "HostNames==" + hostnames);

        // The URL list sets the host count, and the i-th service, hostname and IP go with the i-th
        // URL. With two URLs, each of the other three lists needs at least two entries, or get(i)
        // throws IndexOutOfBoundsException. A null entry leaves that HostProperties field at its
        // null default.
        for (int i = 0; i < urls.size(); i++) {
            HostProperties hostProperties = new HostProperties();
            String tmp = null;
            hostProperties.setJmxurl(urls.get(i));
            tmp = services.get(i);
            if (tmp != null) {
                hostProperties.setClustername(tmp);
            }
            tmp = hostnames.get(i);
            if (tmp != null) {
                hostProperties.setHostname(tmp);
            }
            tmp = ipAddresses.get(i);
            if (tmp != null) {
                hostProperties.setHostIPaddress(tmp);
            }

            configuration.addHostProperties(hostProperties);
        }

        String password = config.getString(Configuration.PASSWORD);

        logger.info("Password " + (password != null ? "****" : null));
        configuration.setPassword(password);

        String userName = config.getString(Configuration.USERNAME);

        logger.info("UserName " + userName);
        configuration.setUserName(userName);

        List<String> metrics = config.getList(Configuration.METRICS);

        logger.info("Got METRICS " + metrics);
        configuration.setMetrics(metrics);

        List<String> reports = config.getList(Configuration.REPORT);

        logger.info("Got REPORT " + reports);

        configuration.setReporters(reports);

        // getInt has no default here, so it throws when jmx.refreshtime is missing or not a
        // number, and the catch in readConfiguration does not handle that exception.
        int refreshTime = config.getInt(Configuration.INTERVAL);

        logger.info("Got INTERVAL " + refreshTime);

        configuration.setRefreshInterval(refreshTime);

        logger.exiting("mapConfiguration ");
        // Submetric lists are stored as read, so a missing key stores an empty list rather than
        // leaving Configuration's null.
        List<String> classLoadingSubmetrics = config.getList(Configuration.CLAS_SUBMETRICS);
        logger.info("Got classLoadingSubmetrics  " + classLoadingSubmetrics);

        configuration.setClassloadingSubmetrics(classLoadingSubmetrics);

        List<String> compilerSubmetrics = config.getList(Configuration.COMP_SUBMETRICS);
        logger.info("Got compilerSubmetrics  " + compilerSubmetrics);

        configuration.setCompileSubmetrics(compilerSubmetrics);

        List<String> memoryManagerSubmetrics = config.getList(Configuration.MEMM_SUBMETRICS);
        logger.info("Got memoryManagerSubmetrics  " + memoryManagerSubmetrics);

        configuration.setMemorymanagerSubmetrics(memoryManagerSubmetrics);


        List<String> memorySubmetrics = config.getList(Configuration.MEMO_SUBMETRICS);
        logger.info("Got memorySubmetrics  " + memorySubmetrics);

        configuration.setMemorySubmetrics(memorySubmetrics);

        List<String> memoryPoolSubmetrics = config.getList(Configuration.MEMP_SUBMETRICS);
        logger.info("Got memoryPoolSubmetrics  " + memoryPoolSubmetrics);

        configuration.setMemoryPoolSubmetrics(memoryPoolSubmetrics);

        List<String> garbageSubmetrics = config.getList(Configuration.GARB_SUBMETRICS);
        logger.info("Got garbageSubmetrics  " + garbageSubmetrics);

        configuration.setGarbageSubmetrics(garbageSubmetrics);

        List<String> osSubmetrics = config.getList(Configuration.OS_SUBMETRICS);
        logger.info("Got osSubmetrics  " + osSubmetrics);

        configuration.setOsSubmetrics(osSubmetrics);

        List<String> runtimeSubmetrics = config.getList(Configuration.RUN_SUBMETRICS);
        logger.info("Got runtimeSubmetrics  " + runtimeSubmetrics);

        configuration.setRuntimeSubmetrics(runtimeSubmetrics);

        List<String> threadSubmetrics = config.getList(Configuration.THR_SUBMETRICS);
        logger.info("Got threadSubmetrics  " + threadSubmetrics);

        configuration.setThreadSubmetrics(threadSubmetrics);

        List<String> appSubmetrics = config.getList(Configuration.APP_METRICS);
        logger.info("Got appSubmetrics  " + appSubmetrics);

        configuration.setAppSubmetrics(appSubmetrics);

    }


    /**
     * Reads the file only while the cached value is null; after one success, every call returns
     * the same instance, and callers share its lists.
     */
    public static Configuration getConfiguration() {
        if (configuration == null) {
            configuration = readConfiguration(FILE_NAME);
        }

        return configuration;
    }

	public static org.apache.commons.configuration.Configuration getRawconfig() {
		return rawconfig;
	}

	/**
	 * Replaces only the raw view; the mapped Configuration is not rebuilt from it.
	 */
	public static void setRawconfig(
			org.apache.commons.configuration.Configuration rawconfig) {
		ConfigurationReader.rawconfig = rawconfig;
	}
}
