/*
 * Holds a fixed catalogue of metric descriptors, one per readable property, grouped by the Java
 * management bean category each belongs to. A static initializer runs once when the class loads
 * and fills one map per category. It also fills a top-level map that ties each MetricsEnum
 * constant to its category map. Each entry is a SubMetrics template carrying title, type label,
 * description, unit and bean property path, with no value. Callers look up a category map through
 * metricssubmetricsmapper, copy an entry with clone(), and attach a reading with setValue so the
 * shared template stays unset.
 */
package com.pelvolia.monitor;

import com.pelvolia.core.MetricsEnum;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * One metric descriptor plus an optional reading. Title, type, description, unit and bean property
 * can only be set through the five-argument constructor, since no setters exist for them; only
 * value can change afterwards.
 */
public class SubMetrics implements Serializable, Cloneable {
	
	/**
	 * Type labels stored in the type field. Nothing in this class reads or checks them, so any
	 * string passed to the constructor is kept as given.
	 */
	public static final String STRING="string";
	public static final String INT32="int32";
	public static final String DOUBLE="double";
	/**
	 * Category maps keyed by the metric's name. They are public, mutable, unsynchronized HashMaps
	 * shared by every user of the class, so a put or remove anywhere changes the catalogue for all
	 * callers. Putting an existing key replaces the earlier descriptor.
	 */
	public static HashMap<String, SubMetrics> classloadingsubmetricsmap=null;
	public static HashMap<String, SubMetrics> compilesubmetricsmap=null;
	public static HashMap<String, SubMetrics> garbagecollectionsubmetricsmap=null;
	public static HashMap<String, SubMetrics> memorymanagersubmetricsmap=null;
	public static HashMap<String, SubMetrics> memoryPoolsubmetricsmap=null;	
	public static HashMap<String, SubMetrics> memorysubmetricsmap=null;
	public static HashMap<String, SubMetrics> operatingsystemsubmetricsmap=null;
	public static HashMap<String, SubMetrics> runtimesubmetricsmap=null;
	public static HashMap<String, SubMetrics> threadsubmetricsmap=null;	
	
	public static HashMap<String, SubMetrics> appsubmetricsmap=null;
	
	
	/**
	 * Top-level lookup from category to its map. It holds the same map objects as the static
	 * fields above, not copies, so edits to an entry are visible both ways. Reassigning one of
	 * those fields later would not update this map. A MetricsEnum constant that is never put here
	 * makes get return null.
	 */
	public static HashMap<MetricsEnum, Map<String, SubMetrics>> metricssubmetricsmapper=null;
	/**
	 * Java runs static field initializers and static blocks in textual order. The explicit null
	 * initializers above therefore run first and this block then replaces them. If this block were
	 * moved above those declarations, the null assignments would run afterwards and wipe the maps
	 * out.
	 */
	static
	{
		// In this map each key equals the title, and the bean property is the key with its first
		// letter lowercased, e.g. LoadedClassCount gives loadedClassCount.
		classloadingsubmetricsmap=new HashMap<String, SubMetrics>();
		classloadingsubmetricsmap.put("LoadedClassCount", new SubMetrics("LoadedClassCount", INT32, "Number of classes that are currently loaded in the Java virtual machine", "", "loadedClassCount"));
		classloadingsubmetricsmap.put("TotalLoadedClassCount", new SubMetrics("TotalLoadedClassCount", INT32, "total Number of classes that have been loaded since the Java virtual machine has started execution", "", "totalLoadedClassCount"));
		classloadingsubmetricsmap.put("UnloadedClassCount", new SubMetrics("UnloadedClassCount", INT32, "Total number of classes unloaded since the Java virtual machine has started execution", "", "unloadedClassCount"));		
        
		// Entries with a time reading give "milliseconds" as the unit; the others pass an empty
		// string rather than null, so getUnit returns "" for them.
		compilesubmetricsmap=new HashMap<String, SubMetrics>();
		compilesubmetricsmap.put("Name", new SubMetrics("Name", STRING, "Name of the Just-in-time (JIT) compiler", "", "name"));		
		compilesubmetricsmap.put("TotalCompilationTime", new SubMetrics("TotalCompilationTime", DOUBLE, "Approximate accumlated elapsed time (in milliseconds) spent in compilation", "milliseconds", "totalCompilationTime"));
		
		// The same key "Name" also appears in other category maps, but each put creates a separate
		// SubMetrics, so changing one never affects the others.
		garbagecollectionsubmetricsmap=new HashMap<String, SubMetrics>();
		garbagecollectionsubmetricsmap.put("Name", new SubMetrics("Name", STRING, "Name representing this memory manager", "", "name"));		
		garbagecollectionsubmetricsmap.put("CollectionCount", new SubMetrics("CollectionCount", INT32, "Total number of collections that have occurred. Returns -1 if the collection count is undefined for this collector", "", "collectionCount"));		
		garbagecollectionsubmetricsmap.put("CollectionTime", new SubMetrics("CollectionTime", INT32, "Approximate accumulated collection elapsed time in milliseconds. Eeturns -1 if the collection elapsed time is undefined for this collector", "milliseconds", "collectionTime"));
		garbagecollectionsubmetricsmap.put("MemoryPoolNames", new SubMetrics("MemoryPoolNames", STRING, "Name of memory pools that this memory manager manages", "", "memoryPoolNames"));
		
		memorymanagersubmetricsmap=new HashMap<String, SubMetrics>();
		memorymanagersubmetricsmap.put("Name", new SubMetrics("Name", STRING, "Name representing this memory manager", "", "name"));		
		memorymanagersubmetricsmap.put("MemoryPoolNames", new SubMetrics("MemoryPoolNames", STRING, "Name of memory pools that this memory manager manages", "", "memoryPoolNames"));
				
		
		// Keys here are dotted paths of the form Attribute.Field. The bean property lowercases the
		// first letter of each segment, so HeapMemoryUsage.Used becomes heapMemoryUsage.used. The
		// title puts the field first, as in "Used HeapMemoryUsage".
		memorysubmetricsmap=new HashMap<String, SubMetrics>();
		memorysubmetricsmap.put("HeapMemoryUsage.Used", new SubMetrics("Used HeapMemoryUsage", INT32, "Amount of memory in bytes that the Java virtual machine initially requests from the operating system for memory management", "bytes", "heapMemoryUsage.used"));
		memorysubmetricsmap.put("HeapMemoryUsage.Committed", new SubMetrics("Commited HeapMemoryUsage", INT32, "Maximum amount of memory in bytes that can be used for memory management", "bytes", "heapMemoryUsage.committed"));
		memorysubmetricsmap.put("HeapMemoryUsage.Init", new SubMetrics("Init HeapMemoryUsage", INT32, "Amount of used memory in bytes", "bytes", "heapMemoryUsage.init"));
		memorysubmetricsmap.put("HeapMemoryUsage.Max", new SubMetrics("Max HeapMemoryUsage", INT32, "Amount of memory in bytes that is committed for the Java virtual machine to use. This amount of memory is guaranteed for the Java virtual machine to use", "bytes", "heapMemoryUsage.max"));
		memorysubmetricsmap.put("NonHeapMemoryUsage.Used", new SubMetrics("Used NonHeapMemoryUsage", INT32, "Amount of memory in bytes that the Java virtual machine initially requests from the operating system for memory management", "bytes", "nonHeapMemoryUsage.used"));
		memorysubmetricsmap.put("NonHeapMemoryUsage.Committed", new SubMetrics("Committed NonHeapMemoryUsage", INT32, "Maximum amount of memory in bytes that can be used for memory management", "bytes", "nonHeapMemoryUsage.committed"));
		memorysubmetricsmap.put("NonHeapMemoryUsage.Init", new SubMetrics("Init NonHeapMemoryUsage", INT32, "Amount of used memory in bytes", "bytes", "nonHeapMemoryUsage.init"));
		memorysubmetricsmap.put("NonHeapMemoryUsage.Max", new SubMetrics("Max NonHeapMemoryUsage", INT32, "Amount of memory in bytes that is committed for the Java virtual machine to use. This amount of memory is guaranteed for the Java virtual machine to use", "bytes", "nonHeapMemoryUsage.max"));
		
		
		// Holds single-level keys such as UsageThreshold alongside dotted keys for the
		// CollectionUsage, PeakUsage and Usage attributes. The dotted ones follow the same
		// lowercasing rule as the memory map, e.g. PeakUsage.Max gives peakUsage.max.
		memoryPoolsubmetricsmap=new HashMap<String, SubMetrics>();
		memoryPoolsubmetricsmap.put("CollectionUsageThreshold", new SubMetrics("CollectionUsageThreshold", INT32, "Collection usage threshold value of this memory pool in bytes", "bytes", "collectionUsageThreshold"));		
		memoryPoolsubmetricsmap.put("CollectionUsageThresholdCount", new SubMetrics("CollectionUsageThresholdCount", INT32, "Number of times that the Java virtual machine has detected that the memory usage has reached or exceeded the collection usage threshold", "", "collectionUsageThresholdCount"));		
		memoryPoolsubmetricsmap.put("UsageThreshold", new SubMetrics("UsageThreshold", INT32, "Threshold of this memory pool to the given threshold value if this memory pool supports the usage threshold", "", "usageThreshold"));		
		memoryPoolsubmetricsmap.put("UsageThresholdCount", new SubMetrics("UsageThresholdCount", INT32, "Number of times that the memory usage has crossed the usage threshold", "", "usageThresholdCount"));		
		memoryPoolsubmetricsmap.put("CollectionUsage.Init", new SubMetrics("Init CollectionUsage", INT32, "Amount of memory in bytes that the Java virtual machine initially requests from the operating system for memory management", "bytes", "collectionUsage.init"));		
		memoryPoolsubmetricsmap.put("CollectionUsage.Max", new SubMetrics("Max CollectionUsage", INT32, "Maximum amount of memory in bytes that can be used for memory management", "bytes", "collectionUsage.max"));
		memoryPoolsubmetricsmap.put("CollectionUsage.Used", new SubMetrics("Used CollectionUsage", INT32, "Amount of used memory in bytes", "bytes", "collectionUsage.used"));
		memoryPoolsubmetricsmap.put("CollectionUsage.Committed", new SubMetrics("Committed CollectionUsage.Committed", INT32, "Amount of memory in bytes that is committed for the Java virtual machine to use. This amount of memory is guaranteed for the Java virtual machine to use", "bytes", "collectionUsage.committed"));
		memoryPoolsubmetricsmap.put("MemoryManagerNames", new SubMetrics("MemoryManagerNames", INT32, "", "", "memoryManagerNames"));		
		memoryPoolsubmetricsmap.put("PeakUsage.Init", new SubMetrics("Init PeakUsage", INT32, "Amount of memory in bytes that the Java virtual machine initially requests from the operating system for memory management", "bytes", "peakUsage.init"));
		memoryPoolsubmetricsmap.put("PeakUsage.Max", new SubMetrics("Max PeakUsage", INT32, "Maximum amount of memory in bytes that can be used for memory management", "bytes", "peakUsage.max"));
		memoryPoolsubmetricsmap.put("PeakUsage.Used", new SubMetrics("Used PeakUsage", INT32, "Amount of used memory in bytes", "bytes", "peakUsage.used"));
		memoryPoolsubmetricsmap.put("PeakUsage.Committed", new SubMetrics("Commited PeakUsage", INT32, "", "", "peakUsage.committed"));
		memoryPoolsubmetricsmap.put("Usage.Init", new SubMetrics("Init Usage", INT32, "Amount of memory in bytes that the Java virtual machine initially requests from the operating system for memory management", "bytes", "usage.init"));
		memoryPoolsubmetricsmap.put("Usage.Max", new SubMetrics("Max Usage", INT32, "Maximum amount of memory in bytes that can be used for memory management", "bytes", "usage.max"));
		memoryPoolsubmetricsmap.put("Usage.Used", new SubMetrics("Used Usage", INT32, "Amount of used memory in bytes", "bytes", "usage.used"));
		memoryPoolsubmetricsmap.put("Usage.Committed", new SubMetrics("Committed Usage", INT32, "Amount of memory in bytes that is committed for the Java virtual machine to use. This amount of memory is guaranteed for the Java virtual machine to use", "bytes", "usage.committed"));		
		memoryPoolsubmetricsmap.put("Name", new SubMetrics("Name", STRING, "name representing this memory pool", "bytes", "name"));
		
		
		// Several entries here pass an empty description and an empty unit. getDescription and
		// getUnit then return "" rather than null.
		operatingsystemsubmetricsmap=new HashMap<String, SubMetrics>();
		operatingsystemsubmetricsmap.put("Name", new SubMetrics("Name", STRING, "Operating system name", "", "name"));		
		operatingsystemsubmetricsmap.put("AvailableProcessors", new SubMetrics("AvailableProcessors", INT32, "Number of processors available to the Java virtual machine", "", "availableProcessors"));		
		operatingsystemsubmetricsmap.put("CommittedVirtualMemorySize", new SubMetrics("CommittedVirtualMemorySize", INT32, "", "", "committedVirtualMemorySize"));		
		operatingsystemsubmetricsmap.put("FreePhysicalMemorySize", new SubMetrics("FreePhysicalMemorySize", INT32, "", "", "freePhysicalMemorySize"));
		operatingsystemsubmetricsmap.put("FreeSwapSpaceSize", new SubMetrics("FreeSwapSpaceSize", INT32, "", "", "freeSwapSpaceSize"));
		operatingsystemsubmetricsmap.put("ProcessCpuTime", new SubMetrics("ProcessCpuTime", INT32, "", "", "processCpuTime"));
		operatingsystemsubmetricsmap.put("SystemLoadAverage", new SubMetrics("SystemLoadAverage", DOUBLE, "System load average for the last minute", "", "systemLoadAverage"));		
		operatingsystemsubmetricsmap.put("TotalPhysicalMemorySize", new SubMetrics("TotalPhysicalMemorySize", INT32, "", "", "totalPhysicalMemorySize"));
		operatingsystemsubmetricsmap.put("TotalSwapSpaceSize", new SubMetrics("TotalSwapSpaceSize", INT32, "", "", "totalSwapSpaceSize"));		
		operatingsystemsubmetricsmap.put("Version", new SubMetrics("Version", STRING, "Operating system version", "", "version"));
		
		// Apart from StartTime and Uptime, every entry in this map is labelled STRING.
		runtimesubmetricsmap=new HashMap<String, SubMetrics>();
		runtimesubmetricsmap.put("ClassPath", new SubMetrics("ClassPath", STRING, "Java class path that is used by the system class loader to search for class files", "", "classPath"));
		runtimesubmetricsmap.put("BootClassPath", new SubMetrics("BootClassPath", STRING, "Boot class path that is used by the bootstrap class loader to search for class files", "", "bootClassPath"));		
		runtimesubmetricsmap.put("LibraryPath", new SubMetrics("LibraryPath", STRING, "Java library path", "", "libraryPath"));
		runtimesubmetricsmap.put("ManagementSpecVersion", new SubMetrics("ManagementSpecVersion", STRING, "Version of the specification for the management interface implemented by the running Java virtual machine", "", "managementSpecVersion"));		
		runtimesubmetricsmap.put("Name", new SubMetrics("Name", STRING, "Name representing the running Java virtual machine", "", "name"));
		runtimesubmetricsmap.put("SpecName", new SubMetrics("SpecName", STRING, "Java virtual machine specification name", "", "specName"));
		runtimesubmetricsmap.put("SpecVendor", new SubMetrics("SpecVendor", STRING, "Java virtual machine specification vendor", "", "specVendor"));
		runtimesubmetricsmap.put("SpecVersion", new SubMetrics("SpecVersion", STRING, "Java virtual machine specification version", "", "specVersion"));		
		runtimesubmetricsmap.put("StartTime", new SubMetrics("StartTime", DOUBLE, "Start time of the Java virtual machine in milliseconds", "milliseconds", "startTime"));
		runtimesubmetricsmap.put("Uptime", new SubMetrics("Uptime", INT32, "Uptime of the Java virtual machine in milliseconds", "milliseconds", "uptime"));
		runtimesubmetricsmap.put("VmName", new SubMetrics("VmName", STRING, "Java virtual machine implementation name This method is equivalent to System.getProperty(java.vm.name)", "", "vmName"));
		runtimesubmetricsmap.put("VmVendor", new SubMetrics("VmVendor", STRING, "Java virtual machine implementation vendor", "", "vmVendor"));
		runtimesubmetricsmap.put("VmVersion", new SubMetrics("VmVersion", STRING, "Java virtual machine implementation version", "", "vmVersion"));
		runtimesubmetricsmap.put("InputArguments", new SubMetrics("InputArguments", STRING, "Input arguments passed to the Java virtual machine which does not include the arguments to the main method", "", "inputArguments"));
		runtimesubmetricsmap.put("SystemProperties", new SubMetrics("SystemProperties", STRING, "Map of names and values of all system properties", "", "systemProperties"));
				
		// Only CurrentThreadUserTime names a unit, nanoseconds. The thread counts pass an empty
		// unit.
		threadsubmetricsmap=new HashMap<String, SubMetrics>();
		threadsubmetricsmap.put("CurrentThreadUserTime", new SubMetrics("CurrentThreadUserTime", INT32, "CPU time that the current thread has executed in user mode in nanoseconds", "nanoseconds", "currentThreadUserTime"));
		threadsubmetricsmap.put("DaemonThreadCount", new SubMetrics("DaemonThreadCount", INT32, "Current number of live daemon threads", "", "daemonThreadCount"));
		threadsubmetricsmap.put("PeakThreadCount", new SubMetrics("PeakThreadCount", INT32, "Peak live thread count since the Java virtual machine started or peak was reset", "", "peakThreadCount"));
		threadsubmetricsmap.put("ThreadCount", new SubMetrics("ThreadCount", INT32, "Current number of live threads including both daemon and non-daemon threads", "", "threadCount"));
		threadsubmetricsmap.put("TotalStartedThreadCount", new SubMetrics("TotalStartedThreadCount", INT32, "Total number of threads created and also started since the Java virtual machine started", "", "totalStartedThreadCount"));
		threadsubmetricsmap.put("AllThreadIds", new SubMetrics("AllThreadIds", STRING, "Returns all live thread IDs", "", "allThreadIds"));
		
		// Unlike the maps above, these keys are already lowercase and each bean property equals
		// its key exactly. The titles are written separately, e.g. key jmxurl has title "JMX URL".
		appsubmetricsmap=new HashMap<String, SubMetrics>();
		appsubmetricsmap.put("alive", new SubMetrics("Alive", STRING, "JVM Alive", "", "alive"));
		appsubmetricsmap.put("clustername", new SubMetrics("Clustername", STRING, "Name of Cluster", "", "clustername"));
		appsubmetricsmap.put("hostname", new SubMetrics("Hostname", STRING, "Name of Host", "", "hostname"));
		appsubmetricsmap.put("time", new SubMetrics("Time", STRING, "Time of connection", "", "time"));
		appsubmetricsmap.put("jmxurl", new SubMetrics("JMX URL", STRING, "URL of JMX", "", "jmxurl"));
		appsubmetricsmap.put("hostipaddress", new SubMetrics("IP Address", STRING, "Host IP Address", "", "hostipaddress"));
		
		// Ten categories are registered below, each pointing at the map built for it above.
		metricssubmetricsmapper=new HashMap<MetricsEnum, Map<String, SubMetrics>>();
		metricssubmetricsmapper.put(MetricsEnum.CLASSLOADING_MXBEAN, classloadingsubmetricsmap);
		metricssubmetricsmapper.put(MetricsEnum.COMPILATION_MXBEAN, compilesubmetricsmap);
		metricssubmetricsmapper.put(MetricsEnum.MEMORY_MXBEAN, memorysubmetricsmap);
		metricssubmetricsmapper.put(MetricsEnum.MEMORYMANAGER_MXBEAN, memorymanagersubmetricsmap);
		metricssubmetricsmapper.put(MetricsEnum.MEMORYPOOL_MXBEAN, memoryPoolsubmetricsmap);
		metricssubmetricsmapper.put(MetricsEnum.GARBAGECOLLECTOR_MXBEAN, garbagecollectionsubmetricsmap);
		metricssubmetricsmapper.put(MetricsEnum.OPERATINGSYSTEM_MXBEAN, operatingsystemsubmetricsmap);
		metricssubmetricsmapper.put(MetricsEnum.RUNTIME_MXBEAN, runtimesubmetricsmap);
		metricssubmetricsmapper.put(MetricsEnum.THREAD_MXBEAN, threadsubmetricsmap);
		metricssubmetricsmapper.put(MetricsEnum.APP_MXBEAN, appsubmetricsmap);
		
	}
	
	/**
	 * A fixed serial version means a serialized instance can be read back as long as this number
	 * stays the same. The static maps are never part of the serialized form, because Java
	 * serialization skips static fields.
	 */
	private static final long serialVersionUID = -6293856347194712922L;
	private String title;
	private String type;
	private String description;
	private String unit;	
	/**
	 * Stays null until setValue is called, because neither constructor assigns it. Default
	 * serialization writes this field too, so serializing fails with NotSerializableException if
	 * the object stored here is not serializable.
	 */
	private Object value;
	/**
	 * Path naming the bean property to read for this metric, one dotted segment per nesting level
	 * as in heapMemoryUsage.used. The path is kept exactly as passed in, and getBeanproperty
	 * returns it unchanged.
	 */
	private String beanproperty;
	
	/**
	 * Leaves every field null, so each getter returns null until the object is filled some other
	 * way.
	 */
	public SubMetrics() {
	}
	
	/**
	 * Stores the five descriptors exactly as given, without checking them; null arguments are kept
	 * as null. The value field is left null.
	 */
	public SubMetrics(String title, String type, String description, String unit, String beanproperty) {
		this.title=title;
		this.type=type;
		this.description=description;
		this.unit = unit;		
		this.beanproperty=beanproperty;		
	}
	
	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public String getDescription() {
		return description;
	}

	public String getUnit() {
		return unit;
	}	

	public Object getValue() {
		return value;
	}

	/**
	 * The only mutator. Calling it on an entry taken straight from a category map changes the
	 * shared template that every other caller sees, which is why callers work on a clone().
	 */
	public void setValue(Object value) {
		this.value = value;
	}
	
	// Copies the metadata only; the value is not carried over
	public SubMetrics clone() {
		// Builds a fresh object through the constructor rather than calling super.clone. No
		// CloneNotSupportedException can arise, and the copy's later setValue calls never reach
		// the original. The copy shares only the same immutable String references.
		return new SubMetrics(this.title, this.type, this.description, this.unit, this.beanproperty);		
	}

	public String getBeanproperty() {
		return beanproperty;
	}
	
	/**
	 * Produces one line for logs or debugging, with each field separated by four spaces.
	 */
	public String toString() {
		String TAB = "    ";
		String retValue = "";
		// super.toString() adds Object's class-name@hash form, so two copies with identical fields
		// still print differently. Null fields, such as an unset value, print as the text null.
		retValue = "SubMetrics ( " + super.toString() + TAB + "title = " + this.title + TAB + "type = " + this.type + TAB + "description = " + this.description + TAB + "unit = " + this.unit + TAB + "value = " + this.value + TAB + "beanproperty = " + this.beanproperty + TAB + " )";
		return retValue;
	}


}
