package com.pelvolia.report;

import com.pelvolia.monitor.JMXContext;

import java.io.OutputStream;
import java.util.List;

/**
 * Keeps the contexts of the last report, for tests that name it in report.reporter.
 */
public class CapturingReport extends Report {

	public static List<JMXContext> reported = null;

	@Override
	public void report(List<JMXContext> jmx, OutputStream stream) {
		reported = jmx;
	}

	@Override
	protected OutputStream getDefaultOutputStream() {
		return null;
	}

}
