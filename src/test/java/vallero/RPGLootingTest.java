/*
 * Runs the plugin on the stub server. Each test calls enable, which starts the plugin with a
 * Minecraft version and an optional config.yml in a new temporary folder and creates a new tool
 * and player. The tests then fire block-break events and check the block, the cancel flag, the
 * tool's durability and the inventory.
 */
package vallero;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Test;

public class RPGLootingTest {

	/**
	 * Stone with data 0 gives named coal, stone-3 has its own section, and dirt becomes gravel
	 * data 2; "true" and "Tool" each occur once, which the lore-off test's replace calls rely on.
	 */
	static final String CONFIG = "lore: '&8Tool'\nlore_checking: true\nworld: [world]\nbreak-able:\n"
		+ "  stone: {chance: 0, min: 2, max: 2, type: coal, name: '&7Loot', lore: ['&8a', b]}\n"
		+ "  dirt: {chance: 1, randomize: [gravel-2]}\n  stone-3: {type: diamond-1}\n";

	File config;
	ItemStack tool;
	Player player;
	World world = new World("world");

	/**
	 * Writes yml, when given, where getDataFolder looks for config.yml; the new server replaces
	 * the Bukkit singleton, so listeners from earlier enables get no more events.
	 */
	JavaPlugin enable(String version, String yml) throws Exception {
		File folder = Files.createTempDirectory("server").toFile();
		config = new File(folder, "plugins/RPGLooting/config.yml");
		if(yml != null) {
			config.getParentFile().mkdirs();
			Files.write(config.toPath(), yml.getBytes());
		}
		tool = new ItemStack(Material.DIAMOND_PICKAXE, 1);
		// Matches the config lore '&8Tool' once '&' is translated to the section sign.
		tool.getItemMeta().setLore(Arrays.asList("\u00A78Tool"));
		player = new Player(tool);
		return Server.start(version, folder);
	}

	BlockBreakEvent breakBlock(World w, Material type, int data, ItemStack... drops) throws Exception {
		BlockBreakEvent e = new BlockBreakEvent(new Block(w, type, data, drops), player);
		Bukkit.getServer().getPluginManager().callEvent(e);
		return e;
	}

	@Test
	public void enableSavesBundledConfigOrKeepsExistingOne() throws Exception {
		enable("1.12.2", null);
		assertTrue(new String(Files.readAllBytes(config.toPath())).contains("break-able:"));
		// This enable uses a new folder that already holds CONFIG, so the file must stay
		// byte-for-byte unchanged.
		assertEquals("&8Tool", enable("1.12.2", CONFIG).getConfig().getString("lore"));
		assertEquals(CONFIG, new String(Files.readAllBytes(config.toPath())));
	}

	@Test
	public void disablePrintsGoodbye() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer));
		// Output from enable also lands in the buffer, so only the end is checked; the "\n"
		// assumes println's line separator.
		enable("1.12.2", null).onDisable();
		System.setOut(out);
		assertTrue(buffer.toString().endsWith("[RPGLooting] Goodbye~\n"));
	}

	@Test
	public void listedBlockIsLootedAndBrokenOrKeptAndRandomized() throws Exception {
		enable("1.12.2", CONFIG);
		BlockBreakEvent e = breakBlock(world, Material.STONE, 0, new ItemStack(Material.STONE, 1), new ItemStack(Material.COBBLESTONE, 1));
		assertFalse(e.isCancelled());
		assertEquals(Material.AIR, e.getBlock().getType());
		assertEquals(1, tool.getDurability());
		// min and max are both 2 in CONFIG; the block had two drops, and two such stacks are
		// expected.
		String loot = "2 COAL-0 \u00A77Loot [\u00A78a, b]";
		assertEquals("[" + loot + ", " + loot + "]", player.getInventory().toString());
		// Dirt has chance 1 and no drops; the break is cancelled and the block turns into gravel
		// with data 2.
		e = breakBlock(world, Material.DIRT, 0);
		assertTrue(e.isCancelled());
		assertEquals("GRAVEL-2", e.getBlock().getType() + "-" + e.getBlock().getData());
	}

	/**
	 * Relies on the fresh tool and player from the latest enable: durability 0 and an empty
	 * inventory mean nothing was applied.
	 */
	void assertUntouched(World w) throws Exception {
		assertEquals(Material.STONE, breakBlock(w, Material.STONE, 0, new ItemStack(Material.STONE, 1)).getBlock().getType());
		assertEquals("0 []", tool.getDurability() + " " + player.getInventory());
	}

	@Test
	public void guardsLeaveBlockAndInventoryUnlessLoreCheckIsOff() throws Exception {
		// The held "§8Tool" no longer matches the lore '&8X', yet with checking off stone still
		// breaks.
		enable("1.12.2", CONFIG.replace("true", "false").replace("Tool", "X"));
		assertEquals(Material.AIR, breakBlock(world, Material.STONE, 0).getBlock().getType());
		enable("1.12.2", CONFIG);
		assertUntouched(new World("nether"));
		assertEquals(Material.GRAVEL, breakBlock(world, Material.GRAVEL, 0, new ItemStack(Material.GRAVEL, 1)).getBlock().getType());
		assertTrue(player.getInventory().isEmpty());
		// This is the tool the player holds, so now only the lore check fails.
		tool.getItemMeta().setLore(Arrays.asList("\u00A78Other"));
		assertUntouched(world);
	}

	@Test
	public void dataPicksSectionOnlyBefore113() throws Exception {
		enable("1.12.2", CONFIG);
		// Data 3 selects stone-3 under 1.12.2; under 1.16.5 it falls back to plain stone.
		breakBlock(world, Material.STONE, 3, new ItemStack(Material.STONE, 1));
		assertEquals(Material.DIAMOND, player.getInventory().get(0).getType());
		enable("1.16.5", CONFIG);
		breakBlock(world, Material.STONE, 3, new ItemStack(Material.STONE, 1));
		assertEquals(Material.COAL, player.getInventory().get(0).getType());
	}
}
