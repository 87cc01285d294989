/*
 * Starts an in-process JMX connector server over this JVM's platform MBean server, points the
 * shared configuration at it and at a port expected to be unreachable, and runs one init and
 * process tick. The contexts that CapturingReport kept are then checked for values from the live
 * JVM and for the not-alive entry of the unreachable host. The test changes the shared
 * configuration, so the After method sets the reader's cached configuration field to null.
 */
package com.pelvolia.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.pelvolia.core.ApplicationException;
import com.pelvolia.core.configuration.Configuration;
import com.pelvolia.core.configuration.ConfigurationReader;
import com.pelvolia.core.configuration.HostProperties;
import com.pelvolia.report.CapturingReport;

import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.server.RMIServerSocketFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.management.remote.JMXConnectorServer;
import javax.management.remote.JMXConnectorServerFactory;
import javax.management.remote.JMXServiceURL;
import javax.management.remote.rmi.RMIConnectorServer;

import org.junit.After;
import org.junit.Test;

public class EngineTest {

	@After
	public void rereadConfiguration() throws Exception {
		setConfiguration(null);
	}

	@Test
	public void tickReadsTheWatchedJvmAndReportsAnUnreachableHostNotAlive() throws Exception {
		// RMI stubs carry this host name, so the client reaches the server by localhost.
		System.setProperty("java.rmi.server.hostname", "localhost");
		Map<String, Object> environment = new HashMap<String, Object>();
		// The server socket listens on the loopback address only.
		environment.put(RMIConnectorServer.RMI_SERVER_SOCKET_FACTORY_ATTRIBUTE, new RMIServerSocketFactory() {
			public ServerSocket createServerSocket(int port) throws IOException {
				return new ServerSocket(port, 0, InetAddress.getLoopbackAddress());
			}
		});
		// No port is given, so the server picks one; its full address is known only after start,
		// which is why the host is added from getAddress later.
		JMXConnectorServer server = JMXConnectorServerFactory.newJMXConnectorServer(new JMXServiceURL("service:jmx:rmi://localhost"),
				environment, ManagementFactory.getPlatformMBeanServer());
		server.start();

		Configuration configuration = ConfigurationReader.getConfiguration();
		// Dropping the shipped host leaves exactly two contexts: the live server first, the
		// unreachable host second.
		configuration.getURL().clear();
		configuration.addHostProperties(host(server.getAddress().toString()));
		configuration.addHostProperties(host("service:jmx:rmi:///jndi/rmi://localhost:1/jmxrmi"));
		configuration.setReporters(Arrays.asList(CapturingReport.class.getName()));
		// NoSuchMetric exercises the path where an unknown submetric is skipped.
		configuration.setClassloadingSubmetrics(Arrays.asList("LoadedClassCount", "NoSuchMetric"));
		// Usage.Used exercises reading an item of a composite attribute.
		configuration.setMemoryPoolSubmetrics(Arrays.asList("UsageThreshold", "Usage.Used"));
		try {
			Engine engine = new Engine();
			engine.init();
			engine.process();
		} finally {
			// Stopped even if the tick throws, so the port is not left open.
			server.stop();
		}

		List<JMXContext> contexts = CapturingReport.reported;
		assertTrue(contexts.get(0).isConnected());
		assertEquals(Boolean.TRUE, value(contexts.get(0), "APPMXBean", "Alive").get(0));
		List<Object> loaded = value(contexts.get(0), "ClassLoadingMXBean", "LoadedClassCount");
		// Only LoadedClassCount is kept, which shows the unknown name left no entry.
		assertEquals(1, mx(contexts.get(0), "ClassLoadingMXBean").getSubmetricsList().size());
		assertTrue((Integer) loaded.get(0) > 0);
		// One value per memory pool; a pool without a usage threshold gives null and the rest go on.
		List<Object> used = value(contexts.get(0), "MemoryPoolMXBean", "Used Usage");
		// The watched JVM is this one, so its pool count gives the expected number of values.
		assertEquals(ManagementFactory.getMemoryPoolMXBeans().size(), used.size());
		assertFalse(used.contains(null));
		assertTrue(value(contexts.get(0), "MemoryPoolMXBean", "UsageThreshold").contains(null));
		assertTrue((Long) value(contexts.get(0), "MemoryMXBean", "Used HeapMemoryUsage").get(0) > 0);
		List<Object> collections = value(contexts.get(0), "GarbageCollectorMXBean", "CollectionCount");
		// One value per collector of this JVM.
		assertEquals(ManagementFactory.getGarbageCollectorMXBeans().size(), collections.size());
		assertTrue((Long) collections.get(0) >= 0);

		assertFalse(contexts.get(1).isConnected());
		assertEquals(Boolean.FALSE, value(contexts.get(1), "APPMXBean", "Alive").get(0));
		assertEquals(configuration.getURL().get(1).getJmxurl(), value(contexts.get(1), "APPMXBean", "JMX URL").get(0));
		// An unreachable host gets no submetrics for JMX kinds.
		assertTrue(mx(contexts.get(1), "ClassLoadingMXBean").getSubmetricsList().isEmpty());
	}

	@Test
	public void initWithoutHostsFails() throws Exception {
		// Expects the error Engine raises when the configuration has no host list.
		setConfiguration(new Configuration());
		try {
			new Engine().init();
			fail();
		} catch (ApplicationException e) {
			assertEquals("MISSING_JVMS_TO_MONIOTOR", e.getMessage());
		}
	}

	/**
	 * Writes the reader's private static configuration field; the After method passes null.
	 */
	private static void setConfiguration(Configuration configuration) throws Exception {
		Field field = ConfigurationReader.class.getDeclaredField("configuration");
		field.setAccessible(true);
		field.set(null, configuration);
	}

	private static HostProperties host(String jmxurl) {
		HostProperties host = new HostProperties();
		host.setJmxurl(jmxurl);
		return host;
	}

	private static MX mx(JMXContext context, String title) {
		for (MX mx : context.getMx()) {
			if (mx.getTitle().equals(title)) {
				return mx;
			}
		}
		throw new AssertionError("No " + title);
	}

	/**
	 * Gathers the values of every submetric with that title, one for each bean that was read.
	 */
	private static List<Object> value(JMXContext context, String title, String submetric) {
		List<Object> values = new ArrayList<Object>();
		for (SubMetrics submetrics : mx(context, title).getSubmetricsList()) {
			if (submetrics.getTitle().equals(submetric)) {
				values.add(submetrics.getValue());
			}
		}
		return values;
	}

}
