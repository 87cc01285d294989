/*
 * Builds one context by hand, with an array-valued submetric and a submetric with no value set,
 * runs ConsoleReport with System.out redirected into a buffer, and compares the printed lines.
 */
package com.pelvolia.report;

import static org.junit.Assert.assertEquals;

import com.pelvolia.core.configuration.HostProperties;
import com.pelvolia.monitor.JMXContext;
import com.pelvolia.monitor.MX;
import com.pelvolia.monitor.SubMetrics;
import com.pelvolia.monitor.mx.ClassloadingMX;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.Test;

public class ConsoleReportTest {

	@Test
	public void printsEachContextBeanAndSubmetric() throws Exception {
		HostProperties host = new HostProperties();
		host.setJmxurl("service:jmx:rmi:///jndi/rmi://localhost:9999/jmxrmi");
		JMXContext context = new JMXContext(host, "App");
		MX mx = new ClassloadingMX();
		// A thread template on a class-loading MX is fine here, because only the list contents are
		// printed.
		SubMetrics ids = SubMetrics.threadsubmetricsmap.get("AllThreadIds").clone();
		ids.setValue(new long[] { 1, 2 });
		mx.getSubmetricsList().add(ids);
		mx.getSubmetricsList().add(SubMetrics.classloadingsubmetricsmap.get("LoadedClassCount").clone());
		context.getMx().add(mx);

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// System.out is restored in finally so later tests print normally.
		System.setOut(new PrintStream(out, true));
		try {
			new ConsoleReport().report(Arrays.asList(context), null);
		} finally {
			System.setOut(console);
		}
		// Expected lines: application name, JMX URL, bean title, then each submetric's title and
		// value, with an array shown by its elements and an unset value as null.
		assertEquals(Arrays.asList("App", host.getJmxurl(), "ClassLoadingMXBean", "AllThreadIds {1,2}", "LoadedClassCount null"),
				Arrays.asList(out.toString().split(System.lineSeparator())));
	}

}
