/*
 * Plugin entry point: enabling copies the bundled config.yml and registers the block-break
 * listener, which reads its settings once when constructed; enabling and disabling each log a
 * colored console line.
 */
package vallero;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class RPGLooting extends JavaPlugin {

	public FileConfiguration config ;
	private RPGLooting main;
	
	public RPGLooting(){
		this.config = getConfig();
		this.main = this;
	}
	
	public void onEnable(){
		// The false flag keeps an existing config.yml from being overwritten.
		saveResource("config.yml", false);
		getServer().getPluginManager().registerEvents(new RPGLTEventHandler(main), main);
		getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&a[RPGLooting] Enabled"));
	}
	
	
	public void onDisable(){
		getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&c[RPGLooting] Goodbye~"));
	}
	
	
	
}
