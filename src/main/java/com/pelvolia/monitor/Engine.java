/*
 * Runs one monitoring tick: init reads the configuration and opens one JMX connection per
 * configured host, and process then builds the configured MX kinds for every host, fills their
 * submetrics and hands all contexts to the reports. init must run before process, since process
 * works only on the contexts and connectors that init stored in the two fields. fill gets values
 * through read, either from remote MBeans over the host's connection or, for the application kind,
 * from the MX object's own bean properties. process closes every stored connector when it ends,
 * whether the reports succeed or throw.
 */
package com.pelvolia.monitor;

import com.pelvolia.core.ApplicationException;
import com.pelvolia.core.MetricsEnum;
import com.pelvolia.core.configuration.Configuration;
import com.pelvolia.core.configuration.ConfigurationReader;
import com.pelvolia.core.configuration.HostProperties;
import com.pelvolia.core.log.Logger;
import com.pelvolia.core.log.LoggerFactory;
import com.pelvolia.core.metrics.ErrorEnum;
import com.pelvolia.monitor.mx.AppMX;
import com.pelvolia.monitor.mx.ClassloadingMX;
import com.pelvolia.monitor.mx.CompilationMX;
import com.pelvolia.monitor.mx.GarbageCollectorMX;
import com.pelvolia.monitor.mx.MemoryMX;
import com.pelvolia.monitor.mx.MemoryManagerMX;
import com.pelvolia.monitor.mx.MemoryPoolMX;
import com.pelvolia.monitor.mx.OSMX;
import com.pelvolia.monitor.mx.RuntimeMX;
import com.pelvolia.monitor.mx.ThreadMX;
import com.pelvolia.report.ReportDispatcher;

import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.openmbean.CompositeData;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

import org.apache.commons.lang.StringUtils;

/**
 * One tick of the monitor: connects to every configured JVM, reads the configured metrics and
 * hands them to the reports.
 */
public class Engine {

	static Logger logger = LoggerFactory.getLogger(Engine.class);

	/**
	 * One context per configured host, in configuration order, including hosts that failed to
	 * connect.
	 */
	private List<JMXContext> contexts = new ArrayList<JMXContext>();

	/**
	 * Holds only the contexts whose connect succeeded; fill looks a connector up here by the
	 * context object.
	 */
	private Map<JMXContext, JMXConnector> connectors = new HashMap<JMXContext, JMXConnector>();

	/**
	 * Connects to each configured host. A host that can't be reached stays in the list, not
	 * connected.
	 */
	public void init() throws ApplicationException {
		logger.entering("init");
		Configuration configuration = ConfigurationReader.getConfiguration();
		// Only a missing host list fails here; an empty list passes and yields no contexts.
		if (configuration.getURL() == null) {
			throw new ApplicationException(ErrorEnum.MISSING_JVMS_TO_MONIOTOR.getName());
		}
		// One environment map is shared by every host, so all hosts get the same credentials.
		Map<String, Object> environment = new HashMap<String, Object>();
		if (StringUtils.isNotBlank(configuration.getUserName())) {
			// JMX expects credentials as a two-element String array of user name and password;
			// without a user name no credentials are sent.
			environment.put(JMXConnector.CREDENTIALS,
					new String[] { configuration.getUserName(), configuration.getPassword() });
		}
		for (HostProperties host : configuration.getURL()) {
			JMXContext context = new JMXContext(host, configuration.getAppname());
			try {
				// Any failure, from a malformed URL to an unreachable port, marks only this host
				// as not connected and the loop goes on.
				JMXConnector connector = JMXConnectorFactory.connect(new JMXServiceURL(host.getJmxurl()), environment);
				connectors.put(context, connector);
				context.setConnected(true);
			} catch (Exception e) {
				logger.error("init", "Could not connect to " + host.getJmxurl() + " " + e);
				context.setConnected(false);
			}
			// Added outside the try so an unreachable host is still reported, with its application
			// bean showing not alive.
			contexts.add(context);
		}
		logger.exiting("init");
	}

	/**
	 * Fills each context with the configured metrics, reports them and closes the connections.
	 */
	public void process() throws ApplicationException {
		logger.entering("process");
		try {
			for (JMXContext context : contexts) {
				for (MetricsEnum metricsEnum : ConfigurationReader.getConfiguration().getMetricsEnum()) {
					MX mx = createMX(metricsEnum);
					// createMX has a branch for each constant, so null here comes from a null
					// entry in the configured metric list.
					if (mx == null) {
						logger.warn("Unknown metric in " + Configuration.METRICS + " " + ConfigurationReader.getConfiguration().getMetrics());
						continue;
					}
					// Added before fill, so the kind appears in the report even when fill reads
					// nothing for it.
					context.getMx().add(mx);
					fill(context, mx);
				}
			}
			ReportDispatcher.generateReports(contexts);
		} finally {
			for (JMXConnector connector : connectors.values()) {
				try {
					// A failing close is only logged so the remaining connectors are still closed.
					connector.close();
				} catch (Exception e) {
					logger.warn("Could not close connection " + e);
				}
			}
		}
		logger.exiting("process");
	}

	/**
	 * Returns a fresh MX per call, so each context gets its own submetric list.
	 */
	private MX createMX(MetricsEnum metricsEnum) {
		if (MetricsEnum.APP_MXBEAN.equals(metricsEnum)) {
			return new AppMX();
		} else if (MetricsEnum.CLASSLOADING_MXBEAN.equals(metricsEnum)) {
			return new ClassloadingMX();
		} else if (MetricsEnum.MEMORYPOOL_MXBEAN.equals(metricsEnum)) {
			return new MemoryPoolMX();
		} else if (MetricsEnum.OPERATINGSYSTEM_MXBEAN.equals(metricsEnum)) {
			return new OSMX();
		} else if (MetricsEnum.COMPILATION_MXBEAN.equals(metricsEnum)) {
			return new CompilationMX();
		} else if (MetricsEnum.MEMORY_MXBEAN.equals(metricsEnum)) {
			return new MemoryMX();
		} else if (MetricsEnum.MEMORYMANAGER_MXBEAN.equals(metricsEnum)) {
			return new MemoryManagerMX();
		} else if (MetricsEnum.GARBAGECOLLECTOR_MXBEAN.equals(metricsEnum)) {
			return new GarbageCollectorMX();
		} else if (MetricsEnum.RUNTIME_MXBEAN.equals(metricsEnum)) {
			return new RuntimeMX();
		} else if (MetricsEnum.THREAD_MXBEAN.equals(metricsEnum)) {
			return new ThreadMX();
		}
		return null;
	}

	private void fill(JMXContext context, MX mx) {
		List<Object> beans = new ArrayList<Object>();
		MBeanServerConnection connection = null;
		try {
			// The application kind is read from the MX object itself, so it needs no connection
			// and works for unreachable hosts; other kinds on an unconnected host get no beans and
			// so no submetrics.
			if (mx instanceof AppMX) {
				setApp(context, (AppMX) mx);
				beans.add(mx);
			} else if (context.isConnected()) {
				// Appending ",*" turns the object name into a pattern, so a kind with one bean per
				// pool, collector or manager yields every such bean.
				connection = connectors.get(context).getMBeanServerConnection();
				// Memory pools, garbage collectors and memory managers are registered one bean per name.
				beans.addAll(connection.queryNames(new ObjectName(mx.getObjectName() + ",*"), null));
			}
		} catch (Exception e) {
			logger.error("fill", "Could not query " + mx.getTitle() + " " + e);
		}
		Map<String, SubMetrics> templates = SubMetrics.metricssubmetricsmapper.get(mx.getMetricsEnum());
		for (Object bean : beans) {
			// Submetrics are added bean by bean: two memory pools with two configured names give
			// four entries, each pool's pair together.
			for (String name : mx.getSubmetricsConfiguration()) {
				SubMetrics template = templates.get(name);
				// An unknown name is skipped without leaving an entry for it.
				if (template == null) {
					logger.warn("Unknown submetric " + name + " of " + mx.getTitle());
					continue;
				}
				// The templates are shared: values go on a clone only.
				SubMetrics submetrics = template.clone();
				try {
					// If the read fails the clone is still added, keeping the value the clone came
					// with.
					submetrics.setValue(read(connection, bean, name, template.getBeanproperty()));
				} catch (Exception e) {
					logger.warn("Could not read " + name + " of " + bean + " " + e);
				}
				mx.getSubmetricsList().add(submetrics);
			}
		}
	}

	private void setApp(JMXContext context, AppMX app) {
		HostProperties host = context.getHostProperties();
		app.setAlive(context.isConnected());
		app.setHostname(host.getHostname());
		app.setClustername(host.getClustername());
		app.setJmxurl(host.getJmxurl());
		app.setHostipaddress(host.getHostIPaddress());
		// The time is taken when this context is filled, not when the tick starts.
		app.setTime(new Date());
	}

	private Object read(MBeanServerConnection connection, Object bean, String name, String beanproperty) throws Exception {
		if (bean instanceof ObjectName) {
			// The attribute name is the configured name up to its first dot, so Usage.Used reads
			// attribute Usage.
			Object value = connection.getAttribute((ObjectName) bean, StringUtils.substringBefore(name, "."));
			// A dotted name is an item of a composite attribute: HeapMemoryUsage.Used is item used.
			if (name.indexOf('.') >= 0 && value != null) {
				// The composite item is the part of the template's bean property after its first
				// dot; a null attribute stays null.
				value = ((CompositeData) value).get(StringUtils.substringAfter(beanproperty, "."));
			}
			return value;
		}
		// For a non-JMX bean, the bean property names a JavaBean property read through its getter;
		// the connection is not used on this path.
		return new PropertyDescriptor(beanproperty, bean.getClass()).getReadMethod().invoke(bean);
	}

}
