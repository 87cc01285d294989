/*
 * Ties the compilation kind to its report title and the JMX object name that Engine turns into a
 * query pattern, with its submetric names looked up in the configuration anew on every call.
 */
package com.pelvolia.monitor.mx;

import com.pelvolia.core.MetricsEnum;
import com.pelvolia.core.configuration.ConfigurationReader;
import com.pelvolia.monitor.MX;

import java.util.List;

public class CompilationMX extends MX {

	private static final long serialVersionUID = 3318470120598311442L;

	public CompilationMX() {
		super("CompilationMXBean", "java.lang:type=Compilation",
				MetricsEnum.COMPILATION_MXBEAN);
	}

	@Override
	public List<String> getSubmetricsConfiguration() {
		// Submetrics come from the configuration's compilation list.
		return ConfigurationReader.getConfiguration().getCompileSubmetrics();
	}

}
