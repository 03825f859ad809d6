/*
 * Runs a /warn command that escalates by how many times a player has been warned. The first
 * warning only messages the target, the second kicks them, and the third kicks them and later bans
 * them. The count is kept in the plugin config under the player's name. It is saved after the
 * first two steps, so it lasts across restarts.
 */
package me.bukkit.warn;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin
{
    /**
     * Returns true on every path, so Bukkit never shows the command's usage text.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
    {
		if (sender.hasPermission("warn.use"))
		{
		    // With fewer than two arguments there is no name plus reason, e.g. "/warn Steve", so
		    // only a usage hint is sent.
		    if (cmd.getName().equalsIgnoreCase("warn") && args.length < 2) 
		    {
		    	sender.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "WARNINGS: " + ChatColor.RED + "/warn <player> <reason>");
		    	return true;
		    }
		    // getPlayerExact matches only a full online name, so partial or offline names reach
		    // the not-found branch.
		    Player target = Bukkit.getServer().getPlayerExact(args[0]);
		    if (target == null)
		    {
		    	sender.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "WARNINGS: " + ChatColor.RED + "Could not find player " + args[0]);
		    	return true;
		    }
		    String msg = "";
		    // Joins every argument after the name with a trailing space: "/warn Steve spam chat"
		    // yields "spam chat ".
		    for (int i = 1; i < args.length; i++)
		    {
		    	msg += args[i] + " ";
		    }
		    // The config stores each player's warning count under their name
		    Object level = getConfig().get(target.getName());
		    if (level == null)
		    {
		    	target.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "Warned by: " + ChatColor.RED + "" + ChatColor.BOLD +
		    			sender.getName() + ChatColor.DARK_RED + "" + ChatColor.BOLD + " Reason: " + ChatColor.RED + "" + ChatColor.BOLD + msg);
		    	sender.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "WARNINGS: " + ChatColor.DARK_AQUA + "" + ChatColor.BOLD + target.getName() +
		    			ChatColor.RED + "" + ChatColor.BOLD + " has been successfully warned");
		    	sender.sendMessage(ChatColor.DARK_GRAY + "(" + ChatColor.DARK_RED + "First time being warned" + ChatColor.DARK_GRAY + ")");
		    	getConfig().set(target.getName(), 1);
		    	saveConfig();
		    	return true;
		    }
		    // Converting through toString accepts the stored value whether it reads back as a
		    // number or text.
		    int count = Integer.parseInt(level.toString());
		    if (count == 1)
		    {
		    	target.kickPlayer(ChatColor.DARK_RED + "" + ChatColor.BOLD + "You have been kicked by: " + ChatColor.RED + "" + ChatColor.BOLD +
		    			sender.getName() + ChatColor.DARK_RED + "" + ChatColor.BOLD + " Reason: " + ChatColor.RED + "" + ChatColor.BOLD + msg);
		    	sender.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "WARNINGS: " + ChatColor.DARK_AQUA + "" + ChatColor.BOLD + target.getName() +
		    			ChatColor.RED + "" + ChatColor.BOLD + " has been successfully kicked");
		    	sender.sendMessage(ChatColor.DARK_GRAY + "(" + ChatColor.DARK_RED + "Second time being warned" + ChatColor.DARK_GRAY + ")");
		    	// Storing 2 sends the next warning for this player into the ban branch.
		    	getConfig().set(target.getName(), 2);
		    	saveConfig();
		    	return true;
		    }
		    if (count == 2)
		    {
		    	// The ban text is shown as a kick reason before the scheduled ban takes effect.
		    	target.kickPlayer(ChatColor.DARK_RED + "" + ChatColor.BOLD + "You have been banned by: " + ChatColor.RED + "" + ChatColor.BOLD +
		    			sender.getName() + ChatColor.DARK_RED + "" + ChatColor.BOLD + " Reason: " + ChatColor.RED + "" + ChatColor.BOLD + msg);
		    	sender.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "WARNINGS: " +  ChatColor.DARK_AQUA + "" + ChatColor.BOLD +
		    			target.getName() + ChatColor.RED + "" + ChatColor.BOLD + " has been successfully banned");
		    	sender.sendMessage(ChatColor.DARK_GRAY + "(" + ChatColor.DARK_RED + "Use the " + ChatColor.RED + "/unban" +
		    			ChatColor.DARK_RED + " command if you wish to unban this player" + ChatColor.DARK_GRAY + ")");
		    	// Apply the ban after a delay of 100 ticks
		    	Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable()
				{
            		@Override
            		public void run()
            		{
            			// The count is not raised past 2, so later warnings repeat this kick and
            			// ban.
            			target.setBanned(true);
            		}
				}, 100L);
		    	return true;
		    }
		    else
		    {
		    	// Any other stored count takes no action.
		    	return true;
		    }
		}
		else
		{
			// Senders without warn.use get no reply.
			return true;
		}
    }
}
