package su.quanezo.smg.cfg;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import su.quanezo.smg.SlotMachineGUI;

/**
 * File helper for MyConfig: creates the data folder and writes bundled resources to disk.
 */
public class Files {

	private SlotMachineGUI plugin;
	
	public Files(SlotMachineGUI plugin) {
		this.plugin = plugin;
	}
	
	public void mkdir(File dir) {
		dir.mkdirs();
	}
	
	/**
	 * Writes the stream to a file that does not exist yet; failures are only printed.
	 */
	public void copy(InputStream in, File file) {
		try {
			// Fully qualified because this class is also named Files. With no copy options, an
			// existing target raises an IOException, which is only printed.
			java.nio.file.Files.copy(in, file.toPath());
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
