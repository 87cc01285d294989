/*
 * Sets GmetricReport's command key in the raw configuration to a script that records its arguments
 * into a file, reports two values and checks that one command line was run for each value.
 */
package com.pelvolia.report.gmetric;

import static org.junit.Assert.assertEquals;

import com.pelvolia.core.configuration.ConfigurationReader;
import com.pelvolia.core.configuration.HostProperties;
import com.pelvolia.monitor.JMXContext;
import com.pelvolia.monitor.MX;
import com.pelvolia.monitor.SubMetrics;
import com.pelvolia.monitor.mx.MemoryPoolMX;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

public class GmetricReportTest {

	@Test
	public void runsTheConfiguredCommandOncePerValue() throws Exception {
		File out = new File("target/gmetric-args.txt");
		// Removes output left by an earlier run, so only this run's lines are read.
		out.delete();
		// The key is the report's class name, a dot and the argument name, which is the form
		// processArguments picks up as an argument.
		String key = GmetricReport.class.getName() + "." + GmetricReport.COMMAND;
		ConfigurationReader.getConfiguration();
		ConfigurationReader.getRawconfig().setProperty(key, "sh src/test/resources/record-args.sh " + out.getPath());

		MX mx = new MemoryPoolMX();
		SubMetrics used = SubMetrics.memoryPoolsubmetricsmap.get("Usage.Used").clone();
		used.setValue(5L);
		mx.getSubmetricsList().add(used);
		SubMetrics count = SubMetrics.classloadingsubmetricsmap.get("LoadedClassCount").clone();
		count.setValue(7);
		mx.getSubmetricsList().add(count);
		JMXContext context = new JMXContext(new HostProperties(), "App");
		context.getMx().add(mx);

		GmetricReport report = new GmetricReport();
		try {
			report.processArguments();
			report.report(Arrays.asList(context), null);
		} finally {
			// Cleared so the command does not stay in the shared raw configuration for other
			// tests.
			ConfigurationReader.getRawconfig().clearProperty(key);
		}
		// The title Used Usage becomes the name Used_Usage, and only the memory-pool value carries
		// units of bytes.
		assertEquals(Arrays.asList("--name Used_Usage --value 5 --type int32 --units bytes",
				"--name LoadedClassCount --value 7 --type int32"), Files.readAllLines(out.toPath()));
	}

}
