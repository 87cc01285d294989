/*
 * Ties the garbage-collector kind to its report title and object name; Engine's query pattern on
 * that name matches one bean per collector, and each gets the submetric names the configuration
 * holds at call time.
 */
package com.pelvolia.monitor.mx;

import com.pelvolia.core.MetricsEnum;
import com.pelvolia.core.configuration.ConfigurationReader;
import com.pelvolia.monitor.MX;

import java.util.List;

public class GarbageCollectorMX extends MX {

	private static final long serialVersionUID = -4432068171263785547L;

	public GarbageCollectorMX() {
		super("GarbageCollectorMXBean", "java.lang:type=GarbageCollector",
				MetricsEnum.GARBAGECOLLECTOR_MXBEAN);
	}

	@Override
	public List<String> getSubmetricsConfiguration() {
		// Submetrics come from the configuration's garbage-collector list.
		return ConfigurationReader.getConfiguration().getGarbageSubmetrics();
	}

}
