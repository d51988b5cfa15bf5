// Bukkit server API stand-in.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

public class ItemMeta {

	private String name;
	private List<String> lore;

	public String getDisplayName() { return name; }
	public void setDisplayName(String name) { this.name = name; }
	public List<String> getLore() { return lore; }
	/**
	 * Null throws here; Bukkit clears lore.
	 */
	public void setLore(List<String> lore) { this.lore = new ArrayList<String>(lore); }
	public boolean hasLore() { return lore != null && !lore.isEmpty(); }
}
