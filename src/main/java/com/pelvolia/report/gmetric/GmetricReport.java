/*
 * Sends every submetric to an external command, gmetric by default or the configured command
 * argument. report walks contexts, groups and submetrics and hands each one to execute. execute
 * builds an argument array of name, value, type and optional units, starts the process and waits
 * for it to finish before the next submetric.
 */
package com.pelvolia.report.gmetric;

import com.pelvolia.core.ApplicationException;
import com.pelvolia.core.log.Logger;
import com.pelvolia.core.log.LoggerFactory;
import com.pelvolia.monitor.JMXContext;
import com.pelvolia.monitor.MX;
import com.pelvolia.monitor.SubMetrics;
import com.pelvolia.report.Report;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.commons.lang.StringUtils;

public class GmetricReport extends Report {

	static Logger logger = LoggerFactory.getLogger(GmetricReport.class);

	/**
	 * Argument key whose value replaces the default command.
	 */
	public static String COMMAND = "command";
	
	Runtime rt = Runtime.getRuntime();
	
	@Override
	protected OutputStream getDefaultOutputStream() throws IOException {
		return null;
	}

	@Override
	public void report(List<JMXContext> jmx,
			OutputStream outputstream) throws ApplicationException {
		logger.entering("report");
		// The default is resolved through PATH when no command is configured.
		String command = "gmetric";
		Map<String, String> args = getArguments();
		// Without arguments, or without this key, the default stays in use.
		if ( args != null && args.containsKey(COMMAND) ){
			command = args.get(COMMAND);
		}
			
		for ( JMXContext jmxContext :  jmx){
			for ( MX mx : jmxContext.getMx()){
				for(SubMetrics submetrics : mx.getSubmetricsList()){
					execute(
							command,
							submetrics.getTitle(),
							getStringRepresentation(submetrics.getValue()),
							submetrics.getDescription(),
							submetrics.getType(),
							submetrics.getUnit(),
							rt);
				}
			}
		}
		logger.exiting("report");
	}

	private void execute(String command,
				String title,
				String value,
				String description,
				String type,
				String units,
				Runtime rt){
		if ( command == null ){
			System.out.println("");
		}
		// Built only for the log line; the process is started from cmdarray instead.
		String commandLine = command + " --name " + StringUtils.replace(title, " ", "_") + " --value " + value + " --type " + type;
		List<String> cmdarray = new ArrayList<String>();
		// The command is split on whitespace, so a configured value such as gmetric -c my.conf
		// becomes three leading array entries.
		StringTokenizer tokenizer = new StringTokenizer(String.valueOf(command));
		while ( tokenizer.hasMoreTokens() ){
			cmdarray.add(tokenizer.nextToken());
		}
		cmdarray.add("--name");
		// Spaces in the title become underscores, so Heap Used becomes Heap_Used and stays one
		// argument.
		cmdarray.add(String.valueOf(StringUtils.replace(title, " ", "_")));
		cmdarray.add("--value");
		cmdarray.add(String.valueOf(value));
		cmdarray.add("--type");
		cmdarray.add(String.valueOf(type));
		// Units are added only when not blank; null, empty or whitespace-only units leave both the
		// flag and the value off.
		if ( StringUtils.isNotBlank(units) ){
			commandLine += " --units " + units;
			cmdarray.add("--units");
			cmdarray.add(units);
		}
		logger.info("Executing command " + commandLine );
		try {
			Process pr = rt.exec(cmdarray.toArray(new String[cmdarray.size()]));
			// Blocks until the command exits, so submetrics are sent one at a time.
			pr.waitFor();
			
		} catch (Exception e) {
			// Any failure is logged and printed, and report carries on with the next submetric.
			logger.severe(e, "execute", "Error while executing command");
			e.printStackTrace();
		}
	}
}
