package vallero;

import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;

public class RPGLTUtility {

	String version = Bukkit.getVersion();

	public Block locateOnList(Block b, Set<String> names) {
		for(String s : names) {
			if(!(version.contains("1.13") || version.contains("1.14"))) {
				String[] parts = s.split("-");
				// On older servers keys may carry a "-data" suffix, so only the part before the
				// dash is compared.
				if(b.getType().toString().equalsIgnoreCase(parts[0])) return b;
			} else {
				if(b.getType().toString().equalsIgnoreCase(s)) return b;
			}
		}
		// This changes the real world block, not a copy, so an unlisted block is removed.
		b.setType(Material.AIR); //block types not on the list are turned into air
		return b; 
	}
	
}
