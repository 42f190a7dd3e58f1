// Stand-in for the Bukkit 1.12 API: a configuration that is saved to a file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;

import org.bukkit.configuration.MemorySection;

public abstract class FileConfiguration extends MemorySection {

	private final FileConfigurationOptions options = new FileConfigurationOptions();

	protected FileConfiguration() { super(new LinkedHashMap<String, Object>()); }

	public FileConfigurationOptions options() { return options; }

	public abstract void save(File file) throws IOException;
}
