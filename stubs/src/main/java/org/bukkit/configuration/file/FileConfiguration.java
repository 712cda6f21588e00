// Stand-in for Bukkit's FileConfiguration: the top-level keys of a YAML file over a set of defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final File file;
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final Options options = new Options();

	public class Options {
		private boolean copyDefaults;

		/** With true, save() writes each default that the file lacks. */
		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}
	}

	/** Reads the file, when it exists, and the defaults, when there are any. */
	public FileConfiguration(File file, URL defaultsUrl) {
		this.file = file;
		try {
			if (file.exists()) {
				read(Files.newInputStream(file.toPath()), values);
			}
			if (defaultsUrl != null) {
				read(defaultsUrl.openStream(), defaults);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static void read(InputStream in, Map<String, Object> into) throws IOException {
		try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			Map<String, Object> map = new Yaml().load(reader);
			if (map != null) {
				into.putAll(map);
			}
		}
	}

	public Options options() {
		return options;
	}

	/** The value, else the default, as text; null when neither is set. */
	public String getString(String path) {
		Object value = values.containsKey(path) ? values.get(path) : defaults.get(path);
		return value == null ? null : value.toString();
	}

	public void save() {
		if (options.copyDefaults) {
			defaults.forEach(values::putIfAbsent);
		}
		DumperOptions style = new DumperOptions();
		style.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
			new Yaml(style).dump(values, writer);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
