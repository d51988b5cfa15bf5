// Bukkit server API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private Material type;
	private int amount;
	private short durability;
	private byte data;
	private ItemMeta meta;

	public ItemStack(Material type, int amount) { this.type = type; this.amount = amount; }
	public ItemStack(Material type, int amount, short durability, Byte data) { this(type, amount); this.durability = durability; this.data = data; }

	public Material getType() { return type; }
	public void setType(Material type) { this.type = type; }
	public int getAmount() { return amount; }
	public void setAmount(int amount) { this.amount = amount; }
	public short getDurability() { return durability; }
	public void setDurability(short durability) { this.durability = durability; }
	public boolean hasItemMeta() { return meta != null; }
	/**
	 * Returns the stored meta itself, so edits apply without setItemMeta; Bukkit hands out a copy.
	 */
	public ItemMeta getItemMeta() { return meta == null ? meta = new ItemMeta() : meta; }
	public void setItemMeta(ItemMeta meta) { this.meta = meta; }

	public String toString() {
		return amount + " " + type + "-" + data + (meta == null ? "" : " " + meta.getDisplayName() + " " + meta.getLore());
	}
}
