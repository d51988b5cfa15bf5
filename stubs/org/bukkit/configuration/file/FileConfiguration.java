// Bukkit server API stand-in.
package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public class FileConfiguration {

	private Map<String, Object> map;

	public FileConfiguration(Object map) { this.map = (Map<String, Object>) map; }

	private Object get(String path) {
		Object o = map;
		for(String key : path.split("\\.")) o = o instanceof Map ? ((Map<String, Object>) o).get(key) : null;
		return o;
	}

	public boolean contains(String path) { return get(path) != null; }
	/**
	 * A missing path gives the string "null" here; Bukkit returns null.
	 */
	public String getString(String path) { return String.valueOf(get(path)); }
	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
	public int getInt(String path) { return ((Number) get(path)).intValue(); }
	public double getDouble(String path) { return ((Number) get(path)).doubleValue(); }
	/**
	 * Ignores deep and returns only the top-level keys.
	 */
	public Set<String> getKeys(boolean deep) { return map.keySet(); }
	public FileConfiguration getConfigurationSection(String path) { return new FileConfiguration(get(path)); }

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<String>();
		for(Object o : (List<?>) get(path)) list.add(String.valueOf(o));
		return list;
	}
}
