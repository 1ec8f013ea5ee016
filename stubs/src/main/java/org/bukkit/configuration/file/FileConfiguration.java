// Stand-in for Bukkit's FileConfiguration: a plugin's config.yml, read and written with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final File file;
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private boolean copyDefaults, copyHeader;
	private String header;

	// Reads the file when it exists, and the bundled config.yml (null when there is none) as defaults
	public FileConfiguration(File file, URL bundled) throws IOException {
		this.file = file;
		if (bundled != null)
			try (InputStream in = bundled.openStream()) {
				read(in, defaults);
			}
		if (file.exists())
			try (InputStream in = new FileInputStream(file)) {
				read(in, values);
			}
	}

	private static void read(InputStream in, Map<String, Object> into) {
		Map<String, Object> map = new Yaml().load(in);
		if (map != null)
			into.putAll(map);
	}

	private Object get(String key) {
		return values.containsKey(key) ? values.get(key) : defaults.get(key);
	}

	public String getString(String key) {
		Object value = get(key);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String key) {
		return get(key) instanceof Boolean value && value;
	}

	public void addDefault(String key, Object value) {
		defaults.put(key, value);
	}

	// The options are kept on the configuration itself
	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration copyDefaults(boolean copy) {
		copyDefaults = copy;
		return this;
	}

	public FileConfiguration header(String text) {
		header = text;
		return this;
	}

	public FileConfiguration copyHeader(boolean copy) {
		copyHeader = copy;
		return this;
	}

	// Writes the values, after the defaults with copyDefaults and the header as comments with copyHeader
	public void save() throws IOException {
		Map<String, Object> out = new LinkedHashMap<>(copyDefaults ? defaults : Map.of());
		out.putAll(values);
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		String text = new Yaml(options).dump(out);
		if (copyHeader && header != null)
			text = ("# " + header.replace("\n", "\n# ") + "\n") + text;
		Files.writeString(file.toPath(), text);
	}
}
