/*
 * Ties the memory pool metric group to the java.lang:type=MemoryPool name and the
 * MEMORYPOOL_MXBEAN kind; its submetric names are read from the configuration on every request.
 */
package com.pelvolia.monitor.mx;

import com.pelvolia.core.MetricsEnum;
import com.pelvolia.core.configuration.ConfigurationReader;
import com.pelvolia.monitor.MX;

import java.util.List;

public class MemoryPoolMX extends MX {

	private static final long serialVersionUID = -8751856062313644059L;

	public MemoryPoolMX() {
		super("MemoryPoolMXBean", "java.lang:type=MemoryPool",
				MetricsEnum.MEMORYPOOL_MXBEAN);
	}

	@Override
	public List<String> getSubmetricsConfiguration() {
		return ConfigurationReader.getConfiguration().getMemoryPoolSubmetrics();
	}

}
