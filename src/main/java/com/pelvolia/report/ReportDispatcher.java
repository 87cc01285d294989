/*
 * Runs every reporter named in the configuration against the collected contexts. Each name is
 * loaded as a class, created through its no-argument constructor, given its arguments and then
 * asked to report. A failure in one reporter is logged and the loop moves on, so later reporters
 * still run.
 */
package com.pelvolia.report;

import com.pelvolia.core.ApplicationException;
import com.pelvolia.core.configuration.ConfigurationReader;
import com.pelvolia.core.log.Logger;
import com.pelvolia.core.log.LoggerFactory;
import com.pelvolia.monitor.JMXContext;

import java.util.List;

/**
 * Class responsible for generating the reports
 */
public class ReportDispatcher {

	static Logger logger = LoggerFactory.getLogger(ReportDispatcher.class);

	/**
	 * Private so the class is used only through its static method.
	 */
	private ReportDispatcher ( ){
			
	}
	
	public static void generateReports(List<JMXContext> contexts) throws ApplicationException{
		logger.entering("generateReports");
		List<String> configuredReports = ConfigurationReader.getConfiguration().getReporters();
		for (String report: configuredReports){
			logger.info("Creating report for " + report);
			try{
				report( report, contexts);
			}
			catch(Exception ex){
				// This catch also takes the ApplicationException thrown by report, so
				// generateReports does not pass it on.
				logger.severe(ex, "generateReports", "Report " + report);
			}
		}
		logger.exiting("generateReports");
	}
	
	
	private static void report(String classname, List<JMXContext> contexts) throws ApplicationException {
		logger.entering("report");
		Report report = null;
		try {
			// The named class must be a Report subclass with an accessible no-argument
			// constructor, or the creation or the cast fails.
			report = (Report)Class.forName(classname).newInstance();
		} catch (InstantiationException e) {
			logger.severe(e, "report", "Loading class failed " + classname);
			throw new ApplicationException(e);
		} catch (IllegalAccessException e) {
			logger.severe(e, "report", "Loading class failed " + classname);
			throw new ApplicationException(e);
		} catch (ClassNotFoundException e) {
			logger.severe(e, "report", "Loading class failed " + classname);
			throw new ApplicationException(e);
		}
		// processArguments runs first; GmetricReport reads its command setting through
		// getArguments during report.
		report.processArguments();
		report.report(contexts, null);
		report = null;
		logger.exiting("report");
	}
}
