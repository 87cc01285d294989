package com.pelvolia.core.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.pelvolia.core.MetricsEnum;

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
		assertEquals(Arrays.asList(MetricsEnum.APP_MXBEAN, MetricsEnum.CLASSLOADING_MXBEAN, MetricsEnum.COMPILATION_MXBEAN,
				MetricsEnum.MEMORY_MXBEAN, MetricsEnum.MEMORYMANAGER_MXBEAN, MetricsEnum.MEMORYPOOL_MXBEAN,
				MetricsEnum.GARBAGECOLLECTOR_MXBEAN, MetricsEnum.OPERATINGSYSTEM_MXBEAN, MetricsEnum.RUNTIME_MXBEAN,
				MetricsEnum.THREAD_MXBEAN), configuration.getMetricsEnum());
		assertEquals(Arrays.asList("com.pelvolia.report.ConsoleReport"), configuration.getReporters());
		assertEquals(10, configuration.getRefreshInterval());
		assertFalse(configuration.sendtoETLAdapter());
	}

}
