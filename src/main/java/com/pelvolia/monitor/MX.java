package com.pelvolia.monitor;

import com.pelvolia.core.MetricsEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One monitored MXBean kind: its title, the object name the Engine reads it under, and the
 * submetrics filled for it.
 */
public abstract class MX implements Serializable {

	private static final long serialVersionUID = -4130951843460675247L;

	private String title;

	/**
	 * Null for beans whose values are not read over JMX.
	 */
	private String objectName;

	private MetricsEnum metricsEnum;

	private List<SubMetrics> submetricsList = new ArrayList<SubMetrics>();

	public MX(String title, String objectName, MetricsEnum metricsEnum) {
		this.title = title;
		this.objectName = objectName;
		this.metricsEnum = metricsEnum;
	}

	/**
	 * The submetric names configured for this kind.
	 */
	public abstract List<String> getSubmetricsConfiguration();

	public String getTitle() {
		return title;
	}

	public String getObjectName() {
		return objectName;
	}

	public MetricsEnum getMetricsEnum() {
		return metricsEnum;
	}

	public List<SubMetrics> getSubmetricsList() {
		return submetricsList;
	}

}
