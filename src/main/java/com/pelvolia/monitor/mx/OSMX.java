/*
 * Ties the operating system metric group to the java.lang:type=OperatingSystem name and the
 * OPERATINGSYSTEM_MXBEAN kind, and fetches its submetric names from the configuration on every
 * request.
 */
package com.pelvolia.monitor.mx;

import com.pelvolia.core.MetricsEnum;
import com.pelvolia.core.configuration.ConfigurationReader;
import com.pelvolia.monitor.MX;

import java.util.List;

public class OSMX extends MX {

	private static final long serialVersionUID = -6581271024529756181L;

	public OSMX() {
		super("OperatingSystemMXBean", "java.lang:type=OperatingSystem",
				MetricsEnum.OPERATINGSYSTEM_MXBEAN);
	}

	@Override
	public List<String> getSubmetricsConfiguration() {
		return ConfigurationReader.getConfiguration().getOsSubmetrics();
	}

}
