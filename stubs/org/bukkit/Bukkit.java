// Bukkit server API stand-in.
package org.bukkit;

public class Bukkit {

	private static Server server;

	public static String getVersion() { return server.getVersion(); }
	/**
	 * Bukkit refuses a second server; this replaces it.
	 */
	public static void setServer(Server s) { server = s; }
	public static Server getServer() { return server; }
}
