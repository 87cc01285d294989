/*
 * Stand-in for com.prokosha.ssl.tcp.SSLClient, outside code that no registry serves.
 * JVMMonitor only creates two of these; nothing is sent through them.
 */
package com.prokosha.ssl.tcp;

public class SSLClient {

	public SSLClient() {
	}

}
