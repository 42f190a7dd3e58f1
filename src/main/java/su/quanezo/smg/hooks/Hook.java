package su.quanezo.smg.hooks;

/**
 * Other plugins the slot machines can charge through, by their name on the server.
 */
public enum Hook {

	VAULT("Vault"),
	COINS("Coins");
	
	private String pluginName;
	/**
	 * Starts false, so every hook counts as off until enable is called.
	 */
	private boolean enabled;
	
	Hook(String pluginName) {
		this.pluginName = pluginName;
	}
	
	public String getPluginName() {
		return this.pluginName;
	}
	
	public void enable() {
		this.enabled = true;
	}
	
	public void disable() {
		this.enabled = false;
	}
	
	public boolean isEnabled() {
		return this.enabled;
	}
}
