package vallero;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class RPGLTEventHandler implements Listener {

	private RPGLooting main;
	private Set<String> blockList;
	private String version = Bukkit.getVersion();
	private Material blockType;
	private double chanceUnBreak;
	private Block block;
	private byte blockData;
	private int minDrop;
	private int maxDrop;
	private double economy;
	private String dropName;
	private List<String> dropLore;
	private Material dropType;
	private String cfgLore;
	private List<String> enabledWorlds;
	private List<String> randGen;
	private boolean toggleLore;
	private RPGLTUtility util = new RPGLTUtility();
	

	public RPGLTEventHandler(RPGLooting m){
		main = m;
		FileConfiguration cfg = main.getConfig();
		// Only the top-level keys under break-able are read, once at construction, so entries
		// added by a later config reload are not matched against broken blocks.
		blockList = cfg.getConfigurationSection("break-able").getKeys(false);
		cfgLore = cfg.getString("lore");
		toggleLore = cfg.getBoolean("lore_checking");
		enabledWorlds =  cfg.getStringList("world");
	}
	
	@EventHandler
	public void onBreak(BlockBreakEvent e){
		
		Player p = e.getPlayer();
		FileConfiguration cfg = main.getConfig();
		
		// Nothing happens unless the held item is a custom tool and the block's world is listed;
		// otherwise the normal break proceeds untouched.
		if( !(isCustomTool(p.getItemInHand())) || !(onWorldList(e.getBlock().getWorld())) ) return;

		block = util.locateOnList(e.getBlock(), blockList); //null for unlisted block types
		if(block == null) return;
		blockType = block.getType();
		String section = blockType.toString().toLowerCase();
		
		// Before 1.13 the data value is appended, e.g. data 3 gives section "stone-3", while
		// data 0 keeps plain "stone".
		if(version.matches(".*\\b1\\.([0-9]|1[0-2])\\b.*")) {
			blockData = block.getData();
			if(blockData != 0) section+="-"+blockData;
		}
		
		String path = "break-able."+section;
		if(!cfg.contains(path)) return;
		
		
		
		boolean breaked = false;
		
		// Drops are taken before the block is set to air or randomized, so they reflect the
		// original block.
		Collection<ItemStack> items = e.getBlock().getDrops();
		double rnd = Math.random();
		
		p.getItemInHand().setDurability((short) (p.getItemInHand().getDurability() + 1));

		
		if(main.getConfig().contains(path+".chance")) chanceUnBreak = cfg.getDouble(path+".chance");
		else chanceUnBreak = 0;
		// With chance 0.3, a break is cancelled about 30% of the time; a missing chance of 0 means
		// the block always breaks.
		if(rnd < chanceUnBreak) {//the block stays in place
			breaked = false;
			e.setCancelled(true);
		} else {
			breaked = true;
			e.getBlock().setType(Material.AIR);
		}
		
		
		if(main.getConfig().contains(path+".randomize")) randGen = main.getConfig().getStringList(path+".randomize"); //trying to get all randomizing materials.
		else randGen = null; //no randomize; nothing to do
		
		// Randomizing only applies to cancelled breaks, so the kept block changes type instead of
		// staying as it was.
		if(!breaked && randGen != null) {//the unbroken block is replaced by one of the randomized materials
			
			// For three entries, the value lies in [0, 3) and the cast picks index 0, 1 or 2.
			double rndAmount = Math.random()*randGen.size(); //randomizing one from array
			
			String[] rndb = randGen.get((int) rndAmount).toUpperCase().split("-");
			e.getBlock().setType(Material.valueOf(rndb[0]));
			if(rndb.length > 1) e.getBlock().setData(Byte.valueOf(rndb[1])); //optional data value after "-"
			
		}
		
		for(ItemStack item : items){
			dropLore = new ArrayList<String>();
			if(main.getConfig().contains(path+".min")) minDrop = cfg.getInt(path+".min");
			else minDrop = 1;
			
			if(main.getConfig().contains(path+".max")) maxDrop = cfg.getInt(path+".max");
			else maxDrop = 1;
			//split(-) before 1.13 to read an optional data value
			if(main.getConfig().contains(path+".type")){ 
				String mat = cfg.getString(path+".type");
				if(version.contains("1.13") || version.contains("1.14") || version.contains("1.15")) {
					dropType = Material.valueOf(mat.toUpperCase());
				} else {
					String[] mats = mat.toUpperCase().split("-");
					dropType = Material.valueOf(mats[0]);
					if(mats.length > 1) {
						byte itemData = Byte.valueOf(mats[1]);
						item = new ItemStack(item.getType(), item.getAmount(), item.getDurability(), itemData);
					}
				}
			} else dropType = item.getType();
			item.setType(dropType);
			
			if(main.getConfig().contains(path+".name")){
				dropName = cfg.getString(path+".name");
				ItemMeta itemMeta = item.getItemMeta();
				itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', dropName));
				item.setItemMeta(itemMeta);
			}else dropName = null;
			if(main.getConfig().contains(path+".lore")){
				for(String s : cfg.getStringList(path+".lore")){
					dropLore.add(ChatColor.translateAlternateColorCodes('&', s));
				}
				ItemMeta itemMeta = item.getItemMeta();
				itemMeta.setLore(dropLore);
				item.setItemMeta(itemMeta);
			} else dropLore.clear();
			
			// With min 2 and max 4 the range is 2, 3 or 4; max below min gives a zero or wrong
			// amount.
			int amount = (int) ( Math.random() * (maxDrop - minDrop + 1) + minDrop ); //calculating random amount between min and max
			item.setAmount(amount);
			// Drops go straight into the inventory; items that do not fit are not dropped.
			p.getInventory().addItem(item); //adding the Drops into the Inv
		}
	}
	
	
	public boolean isCustomTool(ItemStack item){ //checking if needed Lore
		List<String> lore = new ArrayList<String>();
		
		// When lore checking is off, every tool counts as custom.
		if(!toggleLore) return true; //check enabled/disabled tools
		if(!(item.hasItemMeta() && item.getItemMeta().hasLore())) return false;
		lore.addAll(item.getItemMeta().getLore()); //get every lore line into this array

		for(int i = 0; i < lore.size(); i++){
			// Each lore line must equal the colour-translated config lore exactly.
			if(ChatColor.translateAlternateColorCodes('&', cfgLore).equals(lore.get(i))) return true;
		}
		return false;
	}
	
	public boolean onWorldList(World w){
		for(String s : enabledWorlds){
			if(s.equals(w.getName())){
				return true; //the world is found
			}
		}
		return false; //the world is not on the list
	}
}
