package vallero;

import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.block.Block;

public class RPGLTUtility {

	String version = Bukkit.getVersion();

	public Block locateOnList(Block b, Set<String> names) {
		for(String s : names) {
			if(version.matches(".*\\b1\\.([0-9]|1[0-2])\\b.*")) {
				String[] parts = s.split("-");
				// On older servers keys may carry a "-data" suffix, so only the part before the
				// dash is compared.
				if(b.getType().toString().equalsIgnoreCase(parts[0])) return b;
			} else {
				if(b.getType().toString().equalsIgnoreCase(s)) return b;
			}
		}
		return null; //block types not on the list are left to the normal break
	}
	
}
