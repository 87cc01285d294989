package com.pelvolia.core;

/**
 * This Class enumerates each kind of MXBean that can be monitored. It takes advantage of the apache commons - enum
 *
 */
public class MetricsEnum extends org.apache.commons.lang.enums.Enum {

	private static final long serialVersionUID = -2716384310465523019L;

	protected MetricsEnum(String name) {
		super(name);
	}

	public static final MetricsEnum CLASSLOADING_MXBEAN = new MetricsEnum("CLASSLOADING_MXBEAN");
	public static final MetricsEnum COMPILATION_MXBEAN = new MetricsEnum("COMPILATION_MXBEAN");
	public static final MetricsEnum MEMORY_MXBEAN = new MetricsEnum("MEMORY_MXBEAN");
	public static final MetricsEnum MEMORYMANAGER_MXBEAN = new MetricsEnum("MEMORYMANAGER_MXBEAN");
	public static final MetricsEnum MEMORYPOOL_MXBEAN = new MetricsEnum("MEMORYPOOL_MXBEAN");
	public static final MetricsEnum GARBAGECOLLECTOR_MXBEAN = new MetricsEnum("GARBAGECOLLECTOR_MXBEAN");
	public static final MetricsEnum OPERATINGSYSTEM_MXBEAN = new MetricsEnum("OPERATINGSYSTEM_MXBEAN");
	public static final MetricsEnum RUNTIME_MXBEAN = new MetricsEnum("RUNTIME_MXBEAN");
	public static final MetricsEnum THREAD_MXBEAN = new MetricsEnum("THREAD_MXBEAN");
	public static final MetricsEnum APP_MXBEAN = new MetricsEnum("APP_MXBEAN");

	/**
	 * Null when no constant has that name.
	 */
	public static MetricsEnum getEnum(String name) {
		return (MetricsEnum) getEnum(MetricsEnum.class, name);
	}

}
