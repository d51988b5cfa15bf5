// Bukkit server API stand-in.
package org.bukkit.block;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

public class Block {

	private World world;
	private Material type;
	private byte data;
	private ItemStack[] drops;

	public Block(World world, Material type, int data, ItemStack... drops) {
		this.world = world;
		this.type = type;
		this.data = (byte) data;
		this.drops = drops;
	}

	public World getWorld() { return world; }
	public Material getType() { return type; }
	public void setType(Material type) { this.type = type; }
	public byte getData() { return data; }
	public void setData(byte data) { this.data = data; }
	/**
	 * Returns a new list of the drops given to the constructor; Bukkit works drops out from the
	 * block.
	 */
	public Collection<ItemStack> getDrops() { return new ArrayList<ItemStack>(Arrays.asList(drops)); }
}
