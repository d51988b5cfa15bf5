// Bukkit server API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {

	private FileConfiguration config;

	public void onEnable() {}
	public void onDisable() {}
	public Server getServer() { return Bukkit.getServer(); }
	/**
	 * Uses the class name, not the name from plugin.yml.
	 */
	public File getDataFolder() { return new File(getServer().getWorldContainer(), "plugins/" + getClass().getSimpleName()); }

	public FileConfiguration getConfig() {
		File file = new File(getDataFolder(), "config.yml");
		// Loads the saved file, or the bundled one if it is absent; Bukkit also sets the bundled
		// one as defaults.
		if(config == null) try(InputStream in = file.exists() ? new FileInputStream(file) : getClass().getResourceAsStream("/config.yml")) {
			config = new FileConfiguration(new Yaml().load(in));
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
		return config;
	}

	public void saveResource(String name, boolean replace) {
		File file = new File(getDataFolder(), name);
		if(file.exists() && !replace) return;
		file.getParentFile().mkdirs();
		try(InputStream in = getClass().getResourceAsStream("/" + name)) {
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}
}
