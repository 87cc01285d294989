/*
 * Ties the class loading metric group to the java.lang:type=ClassLoading bean name and the
 * CLASSLOADING_MXBEAN kind, and reads its submetric names from the configuration each time they
 * are requested.
 */
package com.pelvolia.monitor.mx;

import com.pelvolia.core.MetricsEnum;
import com.pelvolia.core.configuration.ConfigurationReader;
import com.pelvolia.monitor.MX;

import java.util.List;

public class ClassloadingMX extends MX {

	private static final long serialVersionUID = 5755092469219634807L;

	public ClassloadingMX() {
		super("ClassLoadingMXBean", "java.lang:type=ClassLoading",
				MetricsEnum.CLASSLOADING_MXBEAN);
	}

	@Override
	public List<String> getSubmetricsConfiguration() {
		return ConfigurationReader.getConfiguration().getClassloadingSubmetrics();
	}

}
