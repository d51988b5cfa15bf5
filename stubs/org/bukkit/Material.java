// Bukkit server API stand-in.
package org.bukkit;

public enum Material {
	AIR, STONE, COBBLESTONE, DIRT, GRAVEL, COAL, DIAMOND, DIAMOND_PICKAXE
}
