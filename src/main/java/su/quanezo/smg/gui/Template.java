/*
 * Holds one GUI layout: an id, a default flag, an inventory size, the item slot positions and the
 * content items keyed by item id. The copy constructor builds a new TemplateItem from each content
 * item into a fresh map, but shares the slot array with the source.
 */
package su.quanezo.smg.gui;

import java.util.HashMap;

public class Template {
	
	private String id;
	private boolean def;	
	private int size;
	private int[] item_slots;
	private HashMap<String, TemplateItem> content;
	
	public Template(String id, boolean def, int size, int[] item_slots, HashMap<String, TemplateItem> content) {
		this.setId(id);
		this.setDefault(def);
		this.setSize(size);
		this.setItemSlots(item_slots);
		this.setContent(content);
	}
	
	/**
	 * Content is rebuilt from the source map's values and keyed by each item's getId(), not by the
	 * source map's keys.
	 */
	public Template(Template temp) {
		this.setId(temp.getId());
		this.setDefault(temp.isDefault());
		this.setSize(temp.getSize());
		this.setItemSlots(temp.getItemSlots());
		HashMap<String, TemplateItem> map = new HashMap<String, TemplateItem>();
		for (TemplateItem ti : temp.getContent().values()) {
			map.put(ti.getId(), new TemplateItem(ti));
		}
		this.setContent(map);
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public boolean isDefault() {
		return def;
	}

	public void setDefault(boolean def) {
		this.def = def;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public int[] getItemSlots() {
		return item_slots;
	}

	public void setItemSlots(int[] item_slots) {
		this.item_slots = item_slots;
	}

	public HashMap<String, TemplateItem> getContent() {
		return content;
	}

	public void setContent(HashMap<String, TemplateItem> content) {
		this.content = content;
	}
}
