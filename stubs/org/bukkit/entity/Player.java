// Bukkit server API stand-in.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player {

	private ItemStack hand;
	private PlayerInventory inventory = new PlayerInventory();

	public Player(ItemStack hand) { this.hand = hand; }
	public ItemStack getItemInHand() { return hand; }
	public PlayerInventory getInventory() { return inventory; }
}
