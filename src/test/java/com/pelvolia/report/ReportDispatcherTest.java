/*
 * Configures a report class that does not exist ahead of CapturingReport and checks that the
 * dispatcher still reaches the second report and passes it the same context list.
 */
package com.pelvolia.report;

import static org.junit.Assert.assertSame;

import com.pelvolia.core.configuration.Configuration;
import com.pelvolia.core.configuration.ConfigurationReader;
import com.pelvolia.monitor.JMXContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ReportDispatcherTest {

	@Test
	public void goesOnPastAReportClassThatDoesNotExist() throws Exception {
		Configuration configuration = ConfigurationReader.getConfiguration();
		List<String> reporters = configuration.getReporters();
		configuration.setReporters(Arrays.asList("com.pelvolia.report.NoSuchReport", CapturingReport.class.getName()));
		List<JMXContext> contexts = new ArrayList<JMXContext>();
		try {
			ReportDispatcher.generateReports(contexts);
		} finally {
			// The reporters are restored because the configuration object is shared with other
			// tests.
			configuration.setReporters(reporters);
		}
		assertSame(contexts, CapturingReport.reported);
	}

}
