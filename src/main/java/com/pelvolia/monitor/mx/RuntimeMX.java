/*
 * Ties the runtime kind to its report title and the object name of the runtime bean, with its
 * submetric names looked up in the configuration anew on every call.
 */
package com.pelvolia.monitor.mx;

import com.pelvolia.core.MetricsEnum;
import com.pelvolia.core.configuration.ConfigurationReader;
import com.pelvolia.monitor.MX;

import java.util.List;

public class RuntimeMX extends MX {

	private static final long serialVersionUID = 6051742982375602619L;

	public RuntimeMX() {
		super("RuntimeMXBean", "java.lang:type=Runtime",
				MetricsEnum.RUNTIME_MXBEAN);
	}

	@Override
	public List<String> getSubmetricsConfiguration() {
		// Submetrics come from the configuration's runtime list.
		return ConfigurationReader.getConfiguration().getRuntimeSubmetrics();
	}

}
