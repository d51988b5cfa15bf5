// Bukkit server API stand-in; its main starts a stand-in Minecraft server.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private String version;
	private File folder;
	private PluginManager pluginManager = new PluginManager();
	private ConsoleCommandSender console = new ConsoleCommandSender();

	public Server(String version, File folder) { this.version = version; this.folder = folder; }
	public String getVersion() { return version; }
	public File getWorldContainer() { return folder; }
	public PluginManager getPluginManager() { return pluginManager; }
	public ConsoleCommandSender getConsoleSender() { return console; }

	/**
	 * Has no Bukkit counterpart: it sets the singleton, reads main from plugin.yml on the
	 * classpath and calls onEnable on a new instance, with no plugin loader.
	 */
	public static JavaPlugin start(String version, File folder) throws Exception {
		Bukkit.setServer(new Server(version, folder));
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		return plugin;
	}

	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = start(args[0], new File("server"));
		ItemStack tool = new ItemStack(Material.DIAMOND_PICKAXE, 1);
		tool.getItemMeta().setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("lore"))));
		Player player = new Player(tool);
		for(int i = 2; i < args.length; i++) {
			String[] block = args[i].toUpperCase().split("-");
			Material type = Material.valueOf(block[0]);
			Block b = new Block(new World(args[1]), type, block.length > 1 ? Integer.parseInt(block[1]) : 0, new ItemStack(type, 1));
			BlockBreakEvent e = new BlockBreakEvent(b, player);
			Bukkit.getServer().getPluginManager().callEvent(e);
			System.out.println(args[i] + ": cancelled " + e.isCancelled() + ", block " + b.getType() + "-" + b.getData() + ", durability " + tool.getDurability() + ", inventory " + player.getInventory());
		}
		plugin.onDisable();
	}
}
