// Stand-in for the Bukkit API: an online player, who holds no permission.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender
{
	public Player(String name)
	{
		super(name);
	}

	@Override
	public boolean hasPermission(String permission)
	{
		return false;
	}

	public void kickPlayer(String message)
	{
		Bukkit.getServer().players.remove(getName());
		System.out.println(getName() + " was kicked: " + message);
	}

	public void setBanned(boolean banned)
	{
		System.out.println(getName() + (banned ? " is banned" : " is unbanned"));
	}
}
