/*
 * Ties the memory kind to its report title and the object name of the single memory bean, with its
 * submetric names looked up in the configuration anew on every call.
 */
package com.pelvolia.monitor.mx;

import com.pelvolia.core.MetricsEnum;
import com.pelvolia.core.configuration.ConfigurationReader;
import com.pelvolia.monitor.MX;

import java.util.List;

public class MemoryMX extends MX {

	private static final long serialVersionUID = -7264953071845125806L;

	public MemoryMX() {
		super("MemoryMXBean", "java.lang:type=Memory",
				MetricsEnum.MEMORY_MXBEAN);
	}

	@Override
	public List<String> getSubmetricsConfiguration() {
		// Submetrics come from the configuration's memory list.
		return ConfigurationReader.getConfiguration().getMemorySubmetrics();
	}

}
