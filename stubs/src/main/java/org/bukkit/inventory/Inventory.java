// Stand-in for Bukkit's Inventory: slots that hold stacks up to their material's stack size.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class Inventory {
	private final ItemStack[] slots;
	private final String title;

	public Inventory(int size, String title) {
		this.slots = new ItemStack[size];
		this.title = title;
	}

	public int getSize() {
		return slots.length;
	}

	public String getTitle() {
		return title;
	}

	/** Fills stacks of the same material first, then empty slots; returns what did not fit, by argument index. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> leftover = new HashMap<>();
		for (int i = 0; i < items.length; i++) {
			int left = items[i].getAmount();
			int max = items[i].getType().getMaxStackSize();
			for (int s = 0; s < slots.length && left > 0; s++) {
				if (slots[s] != null && slots[s].getType() == items[i].getType() && slots[s].getAmount() < max) {
					int moved = Math.min(left, max - slots[s].getAmount());
					slots[s].setAmount(slots[s].getAmount() + moved);
					left -= moved;
				}
			}
			for (int s = 0; s < slots.length && left > 0; s++) {
				if (slots[s] == null) {
					slots[s] = new ItemStack(items[i].getType());
					slots[s].setAmount(Math.min(left, max));
					left -= slots[s].getAmount();
				}
			}
			if (left > 0) {
				ItemStack rest = new ItemStack(items[i].getType());
				rest.setAmount(left);
				leftover.put(i, rest);
			}
		}
		return leftover;
	}

	/** "N x MATERIAL" for each material held, as the stand-in server prints an opened inventory. */
	public String describe() {
		Map<String, Integer> counts = new TreeMap<>();
		for (ItemStack stack : slots) {
			if (stack != null) {
				counts.merge(stack.getType().name(), stack.getAmount(), Integer::sum);
			}
		}
		StringBuilder text = new StringBuilder();
		counts.forEach((material, count) -> text.append(text.length() == 0 ? "" : ", ").append(count).append(" x ").append(material));
		return counts.isEmpty() ? "empty" : text.toString();
	}
}
