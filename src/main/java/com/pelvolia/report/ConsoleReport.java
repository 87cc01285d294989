/*
 * Writes every context to standard output as plain lines: the application name, its JMX URL, then
 * each metric group title followed by one line per submetric holding its title and formatted
 * value.
 */
package com.pelvolia.report;

import com.pelvolia.core.ApplicationException;
import com.pelvolia.core.log.Logger;
import com.pelvolia.core.log.LoggerFactory;
import com.pelvolia.monitor.JMXContext;
import com.pelvolia.monitor.MX;
import com.pelvolia.monitor.SubMetrics;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public class ConsoleReport extends Report {

	static Logger logger = LoggerFactory.getLogger(ConsoleReport.class);

	@Override
	public void report(List<JMXContext> jmx,
			OutputStream stream ) throws ApplicationException {
		logger.entering("report");
		for (JMXContext jmxContext : jmx) {
			print(jmxContext.getAppname());
			print(jmxContext.getHostProperties().getJmxurl());
			for (MX mx : jmxContext.getMx()) {
				print(mx.getTitle());
				for (SubMetrics submetrics : mx.getSubmetricsList()) {
					// Title and value are joined by one space, so a submetric titled Heap whose
					// representation is 512 prints as Heap 512.
					print(submetrics.getTitle() + " " + getStringRepresentation(submetrics.getValue()));
				}
			}
		}
		logger.exiting("report");
	}

	private void print(String message) {
		System.out.println(message);
	}

	@Override
	protected OutputStream getDefaultOutputStream() throws IOException {
		return null;
	}

}
