/*
 * Handles clicks in the inventory whose name matches MenuKits.name. The clicked item's display
 * name, with colour codes stripped, picks a section under "Kits." in Kits.cfg. If the player has
 * that kit's permission and their name is not in Main.cooldown, every item entry is parsed and
 * added to the inventory and the menu closes. The name then goes into Main.cooldown until a nested
 * scheduled task removes it. Clicks on empty slots or items without meta are ignored.
 */
package de.Briberio.SkyPvP.Listener;

import de.Briberio.SkyPvP.FileManager.Kits;
import de.Briberio.SkyPvP.FileManager.MenuKits;
import de.Briberio.SkyPvP.FileManager.Messages;
import de.Briberio.SkyPvP.Main;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.MaterialData;

public class InventoryClickListener implements Listener {

	@EventHandler
	public void onInventoryClick(final InventoryClickEvent e) {
		final Player p = (Player) e.getWhoClicked();

		if (e.getCurrentItem() == null) {
			return;
		}
		if (e.getCurrentItem().getItemMeta() == null) {
			return;
		}
		if (e.getClickedInventory().getName()
				.equalsIgnoreCase(MenuKits.name)) {

			// Cancelling first keeps items from being taken out of the menu, even when no kit
			// matches the clicked name.
			e.setCancelled(true);

			// This removes § plus one colour or format code, so "§aPvP" becomes "PvP" and matches
			// the section key.
			String kit = e.getCurrentItem().getItemMeta().getDisplayName()
					.replaceAll("§((?i)[0-9a-fk-or])", "");

			// A name with no matching section does nothing beyond the cancel.
			if (Kits.cfg.contains("Kits." + kit)) {

				// The permission node is read from the kit's "Permissons" key.
				if (p.hasPermission(Kits.cfg.getString("Kits." + kit
						+ ".Permissons"))) {

					if (Main.cooldown.contains(p.getName())) {

						// A player on cooldown gets a message and the menu closes, and nothing is
						// handed out.
						p.sendMessage(Messages.cooldown);
						p.closeInventory();

					} else {

						if (!Kits.cfg.contains("Kits." + kit
								+ ".Items (Schema: ID:SupID, Amount)")) {

							// A kit without an item list hands out nothing and sets no cooldown,
							// and the menu stays open.
							return;

						} else {

							for (String entry : Kits.cfg.getStringList("Kits."
									+ kit + ".Items (Schema: ID:SupID, Amount)")) {

								// Each entry reads "id:subid, amount", so "5:2, 3" gives three of id
								// 5 with data 2. Unparsable or missing numbers fall back to amount 1,
								// id 1 and data 0.
								String[] parts = entry.split(",");
								int anzahl;
								try {
									anzahl = Integer.parseInt(parts[1].trim());
								} catch (NumberFormatException | ArrayIndexOutOfBoundsException ex) {
									anzahl = 1;
								}

								String[] idParts = parts[0].split(":");
								int id;
								try {
									id = Integer.parseInt(idParts[0]);
								} catch (NumberFormatException ex) {
									id = 1;
								}

								int subID;
								try {
									subID = Integer.parseInt(idParts[1]);
								} catch (NumberFormatException | ArrayIndexOutOfBoundsException ex) {
									subID = 0;
								}

								MaterialData data = new MaterialData(id,
										(byte) subID);
								ItemStack item = data.toItemStack();
								item.setAmount(anzahl);
								p.getInventory().addItem(item);
								
								// Every chest stack is removed after each entry is added, so
								// chests given by the kit are removed as well.
								if (p.getInventory().contains(Material.CHEST)) {
									p.getInventory().remove(Material.CHEST);
								}
							}

							p.closeInventory();

							// The cooldown starts at the handout and is lifted after one second plus the
							// kit's CoolDown seconds (times 20 ticks). A CoolDown of 30 gives 600 ticks.
							Main.cooldown.add(p.getName());
							p.getServer()
									.getScheduler()
									.scheduleSyncDelayedTask(
											Main.getInstance(),
											new Runnable() {

												@Override
												public void run() {
													p.getServer()
															.getScheduler()
															.scheduleSyncDelayedTask(
																	Main.getInstance(),
																	new Runnable(){

																		@Override
																		public void run() {
																			Main.cooldown.remove(p.getName());
																			
																		}
																		
																	}, Kits.cfg.getInt("Kits." + kit + ".CoolDown") * 20);
												}

											}, 20l);

						}
					}

				} else {

					p.closeInventory();
					p.sendMessage(Messages.noperms);

					return;
				}
			}
		}
	}
}
