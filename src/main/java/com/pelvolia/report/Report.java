package com.pelvolia.report;

import com.pelvolia.core.ApplicationException;
import com.pelvolia.core.configuration.ConfigurationReader;
import com.pelvolia.core.log.Logger;
import com.pelvolia.core.log.LoggerFactory;
import com.pelvolia.monitor.JMXContext;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.lang.ArrayUtils;

/**
 * Base of the reports that ReportDispatcher creates by class name.
 */
public abstract class Report {

	static Logger logger = LoggerFactory.getLogger(Report.class);

	private Map<String, String> arguments = new HashMap<String, String>();

	public abstract void report(List<JMXContext> jmx, OutputStream stream) throws ApplicationException;

	protected abstract OutputStream getDefaultOutputStream() throws IOException;

	/**
	 * The arguments are the configuration keys under the report's class name, so
	 * "com.pelvolia.report.gmetric.GmetricReport.command" gives "command".
	 */
	public void processArguments() {
		logger.entering("processArguments");
		Configuration subset = ConfigurationReader.getRawconfig().subset(getClass().getName());
		Iterator keys = subset.getKeys();
		while (keys.hasNext()) {
			String key = (String) keys.next();
			arguments.put(key, subset.getString(key));
		}
		logger.exiting("processArguments", arguments);
	}

	public Map<String, String> getArguments() {
		return arguments;
	}

	/**
	 * An array shows its elements, anything else its String.valueOf.
	 */
	public String getStringRepresentation(Object value) {
		if (value != null && value.getClass().isArray()) {
			return ArrayUtils.toString(value);
		}
		return String.valueOf(value);
	}

}
