// Stand-in for the Bukkit 1.12 API: the colours the plugin names, and the '&' code translation.
package org.bukkit;

public enum ChatColor {

	GRAY('7'),
	RED('c');

	public static final char COLOR_CHAR = '\u00A7';
	private final char code;

	ChatColor(char code) { this.code = code; }

	@Override
	public String toString() { return new String(new char[] { COLOR_CHAR, code }); }

	/**
	 * Turns altColorChar into the colour character where a colour or format code follows it.
	 */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		char[] b = textToTranslate.toCharArray();
		for (int i = 0; i < b.length - 1; i++) {
			if (b[i] == altColorChar && "0123456789AaBbCcDdEeFfKkLlMmNnOoRr".indexOf(b[i + 1]) > -1) {
				b[i] = COLOR_CHAR;
				b[i + 1] = Character.toLowerCase(b[i + 1]);
			}
		}
		return new String(b);
	}
}
