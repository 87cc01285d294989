/*
 * main creates two SSL clients and reads the configuration. It copies the ETL flag and customer ID
 * into static fields, then schedules this TimerTask to start now and repeat every refresh
 * interval. Each tick builds a fresh Engine, re-reads the configuration, and calls init before
 * process. Failures are logged as severe and do not escape run.
 */
package com.pelvolia.monitor;

import com.pelvolia.core.ApplicationException;
import com.pelvolia.core.configuration.Configuration;
import com.pelvolia.core.configuration.ConfigurationReader;
import com.pelvolia.core.log.Logger;
import com.pelvolia.core.log.LoggerFactory;
import com.prokosha.ssl.tcp.SSLClient;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Starting Point for the MS JVM Monitor
 *
 */
public class JVMMonitor extends TimerTask {

	
	
	//---- Constants
	static Logger logger = LoggerFactory.getLogger(Engine.class);
	//----------
	
	//---- flag //
	public static boolean sendToETLOption = false;     //default value for sendToETLAdapter
	
	
	public static String customerID = null; 	//customer id
	
	
	/**
	 * Both clients stay null until main assigns them.
	 */
	public static SSLClient SSLClient = null;
	public static SSLClient WatchDogEventConnector = null;
	
	public JVMMonitor() {
	}

	@Override
	public void run() {
		logger.entering("run");
		
		// A new Engine is built for every tick, so no engine state is carried from one run to the
		// next.
		Engine engine = new Engine();
		
		try {
			ConfigurationReader.getConfiguration();
			engine.init();
			engine.process();
		} catch (ApplicationException e) {
			logger.severe(e,"run",e.getMessage());
		}catch (Exception e){
			logger.severe(e,"run",e.getMessage());
		}
		
		logger.exiting("run");

	}

	/**
	 * Reads the configuration and schedules the monitor to run every refresh interval.
	 */
	public static void main(String[] args) {
		
		SSLClient = new  SSLClient();
		WatchDogEventConnector = new SSLClient();
		
		
		logger.entering("main");
		logger.info("Staring Monitor");
		logger.info("Reading configuration file resources/configuration.properties");
		
		Configuration config = ConfigurationReader.getConfiguration();
		logger.info("Reading of configuration file successful " + config);
		
		int interval = config.getRefreshInterval();
		logger.info("Refreshing intervals at "+interval+ " seconds");
		logger.info("Scheduling timer ");
		
		
		sendToETLOption = config.sendtoETLAdapter();
		customerID = config.getCustomerID();
		
		if (sendToETLOption)
			logger.info("sendToETLOption = "+sendToETLOption + " :stream will be send to ETLAdapter");
		
		else
			logger.info("sendToETLOption = "+sendToETLOption + " :stream will not be send to ETLAdapter");
		
		// The Timer's thread is not a daemon, so the JVM keeps running after main returns.
		Timer timer = new Timer();
		JVMMonitor jvm = new JVMMonitor();
		// The interval is read in seconds and converted to milliseconds, so 30 becomes 30000. A
		// zero or negative value makes schedule throw IllegalArgumentException.
		timer.schedule(jvm, new Date(),interval*1000);
		logger.info("Timer started running");
		
		logger.exiting("main");

	}

}
