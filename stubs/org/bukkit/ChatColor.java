// Bukkit server API stand-in.
package org.bukkit;

public class ChatColor {

	public static String translateAlternateColorCodes(char alt, String text) {
		char[] c = text.toCharArray();
		for(int i = 0; i < c.length - 1; i++) {
			if(c[i] == alt && "0123456789abcdefklmnor".indexOf(Character.toLowerCase(c[i+1])) > -1) {
				c[i] = '\u00A7';
				c[i+1] = Character.toLowerCase(c[i+1]);
			}
		}
		return new String(c);
	}
}
