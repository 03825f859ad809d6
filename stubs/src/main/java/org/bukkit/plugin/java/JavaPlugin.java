// Stand-in for the Bukkit API: a plug-in, with its config kept in plugins/<name>/config.yml.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.LinkedHashMap;
import org.bukkit.command.*;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Config is a flat map where set stores a dotted path as one key, unlike Bukkit, which nests
 * sections.
 */
public abstract class JavaPlugin
{
	public String name;
	private Config config;

	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

	public Config getConfig()
	{
		if (config == null)
		{
			config = new Config();
			try (Reader in = new FileReader(file()))
			{
				config.putAll(new Yaml().load(in));
			}
			catch (IOException e)
			{
				// None saved yet: the config starts empty.
			}
		}
		return config;
	}

	public void saveConfig()
	{
		file().getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new FileWriter(file()))
		{
			new Yaml(options).dump(getConfig(), out);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	private File file()
	{
		return new File("plugins/" + name + "/config.yml");
	}

	public static class Config extends LinkedHashMap<String, Object>
	{
		public void set(String path, Object value)
		{
			put(path, value);
		}
	}
}
