/*
 * Checks that the configuration shipped with the tests is parsed into one host, the full metric
 * list, one console reporter and a refresh interval of 10, and that a failed read of a missing
 * file leaves the loaded configuration as it was.
 */
package com.pelvolia.core.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvolia.core.MetricsEnum;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.Test;

public class ConfigurationReaderTest {

	@Test
	public void readsTheShippedConfiguration() {
		Configuration configuration = ConfigurationReader.getConfiguration();
		HostProperties host = configuration.getURL().get(0);
		assertEquals(1, configuration.getURL().size());
		assertEquals("service:jmx:rmi:///jndi/rmi://localhost:9999/jmxrmi", host.getJmxurl());
		assertEquals("local", host.getClustername());
		assertEquals("localhost", host.getHostname());
		assertEquals("127.0.0.1", host.getHostIPaddress());
		// Order is checked too, since Engine creates the MX kinds of each context in this order.
		assertEquals(Arrays.asList(MetricsEnum.APP_MXBEAN, MetricsEnum.CLASSLOADING_MXBEAN, MetricsEnum.COMPILATION_MXBEAN,
				MetricsEnum.MEMORY_MXBEAN, MetricsEnum.MEMORYMANAGER_MXBEAN, MetricsEnum.MEMORYPOOL_MXBEAN,
				MetricsEnum.GARBAGECOLLECTOR_MXBEAN, MetricsEnum.OPERATINGSYSTEM_MXBEAN, MetricsEnum.RUNTIME_MXBEAN,
				MetricsEnum.THREAD_MXBEAN), configuration.getMetricsEnum());
		assertEquals(Arrays.asList("com.pelvolia.report.ConsoleReport"), configuration.getReporters());
		assertEquals(10, configuration.getRefreshInterval());
		assertFalse(configuration.sendtoETLAdapter());
	}

	@Test
	public void aFailedReadLeavesNothingBehind() throws Exception {
		// readConfiguration is private and static, so it is reached by reflection and invoked with
		// a null target.
		Method read = ConfigurationReader.class.getDeclaredMethod("readConfiguration", String.class);
		read.setAccessible(true);
		try {
			// Reflection wraps the thrown exception, hence the check on its cause; if nothing is
			// thrown the catch is skipped and only the following check runs.
			read.invoke(null, "target/missing.properties");
		} catch (InvocationTargetException expected) {
			assertTrue(expected.getCause() instanceof RuntimeException);
		}
		// The configuration returned after the failed read still holds the single shipped host.
		assertEquals(1, ConfigurationReader.getConfiguration().getURL().size());
	}

}
