// Stand-in for a Bukkit server and its scheduler: loads the plug-in that plugin.yml names, brings the
// players named on its command line online and runs each console line as a command, sent by the
// online player that the line starts with ("Alex warn Steve x"), else by the console.
package org.bukkit;

import java.util.*;
import java.util.concurrent.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit
{
	private static Bukkit server;
	public final Map<String, Player> players = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
	private final ScheduledExecutorService tasks = Executors.newSingleThreadScheduledExecutor();

	public static Bukkit getServer()
	{
		return server;
	}

	public Player getPlayerExact(String name)
	{
		return players.get(name);
	}

	public Bukkit getScheduler()
	{
		return this;
	}

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay)
	{
		tasks.schedule(task, delay * 50, TimeUnit.MILLISECONDS);
	}

	public static void main(String[] args) throws Exception
	{
		server = new Bukkit();
		for (String name : args)
		{
			server.players.put(name, new Player(name));
		}
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.name = (String) yml.get("name");
		Scanner console = new Scanner(System.in);
		while (console.hasNextLine())
		{
			String[] words = console.nextLine().split(" +");
			Player player = words.length > 1 ? server.getPlayerExact(words[0]) : null;
			CommandSender sender = player == null ? new CommandSender("CONSOLE") : player;
			int at = player == null ? 0 : 1;
			if (((Map<?, ?>) yml.get("commands")).containsKey(words[at]))
			{
				plugin.onCommand(sender, new Command(words[at]), words[at], Arrays.copyOfRange(words, at + 1, words.length));
			}
			else
			{
				sender.sendMessage("Unknown command");
			}
		}
		server.tasks.shutdown();
		server.tasks.awaitTermination(1, TimeUnit.MINUTES);
	}
}
