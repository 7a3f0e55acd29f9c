// Stand-in for the Minecraft server (Bukkit API of 1.8.8), not the real one: only what SkyPvP calls.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {
	private int type;
	private int amount;
	private short durability;
	private String displayName;

	public ItemStack(int type) {
		this(type, 1, (short) 0);
	}

	public ItemStack(int type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	public int getTypeId() {
		return type;
	}

	/** Null for an id that this stand-in's Material does not name. */
	public Material getType() {
		return Material.getMaterial(type);
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	/** A copy, as on a real server: changes count once it is set back. Air has none. */
	public ItemMeta getItemMeta() {
		if (type == 0) {
			return null;
		}
		final String[] name = { displayName };
		return new ItemMeta() {
			public String getDisplayName() {
				return name[0];
			}

			public void setDisplayName(String n) {
				name[0] = n;
			}
		};
	}

	public boolean setItemMeta(ItemMeta meta) {
		displayName = meta == null ? null : meta.getDisplayName();
		return true;
	}

	/** Same item apart from the amount. */
	public boolean isSimilar(ItemStack other) {
		return other != null && type == other.type && durability == other.durability
				&& java.util.Objects.equals(displayName, other.displayName);
	}

	@Override
	public ItemStack clone() {
		try {
			return (ItemStack) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new Error(e);
		}
	}

	@Override
	public String toString() {
		return type + ":" + durability + " x" + amount + (displayName == null ? "" : " " + displayName);
	}
}
