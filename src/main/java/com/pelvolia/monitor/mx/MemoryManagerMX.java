/*
 * Ties the memory-manager kind to its report title and object name; Engine's query pattern matches
 * one bean per memory manager, each read with the configured submetric names.
 */
package com.pelvolia.monitor.mx;

import com.pelvolia.core.MetricsEnum;
import com.pelvolia.core.configuration.ConfigurationReader;
import com.pelvolia.monitor.MX;

import java.util.List;

public class MemoryManagerMX extends MX {

	private static final long serialVersionUID = 1826937144051907324L;

	public MemoryManagerMX() {
		super("MemoryManagerMXBean", "java.lang:type=MemoryManager",
				MetricsEnum.MEMORYMANAGER_MXBEAN);
	}

	@Override
	public List<String> getSubmetricsConfiguration() {
		// Submetrics come from the configuration's memory-manager list.
		return ConfigurationReader.getConfiguration().getMemorymanagerSubmetrics();
	}

}
