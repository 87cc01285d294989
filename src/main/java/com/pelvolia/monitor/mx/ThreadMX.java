/*
 * Ties the thread kind to its report title and the object name of the threading bean, with its
 * submetric names looked up in the configuration anew on every call.
 */
package com.pelvolia.monitor.mx;

import com.pelvolia.core.MetricsEnum;
import com.pelvolia.core.configuration.ConfigurationReader;
import com.pelvolia.monitor.MX;

import java.util.List;

public class ThreadMX extends MX {

	private static final long serialVersionUID = -1673985254720360018L;

	public ThreadMX() {
		super("ThreadMXBean", "java.lang:type=Threading",
				MetricsEnum.THREAD_MXBEAN);
	}

	@Override
	public List<String> getSubmetricsConfiguration() {
		// Submetrics come from the configuration's thread list.
		return ConfigurationReader.getConfiguration().getThreadSubmetrics();
	}

}
