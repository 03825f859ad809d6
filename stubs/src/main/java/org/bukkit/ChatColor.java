// Stand-in for the Bukkit API: the chat codes that the plug-in uses.
package org.bukkit;

public enum ChatColor
{
	DARK_AQUA('3'), DARK_RED('4'), DARK_GRAY('8'), RED('c'), BOLD('l');

	private final char code;

	ChatColor(char code)
	{
		this.code = code;
	}

	@Override
	public String toString()
	{
		return "\u00a7" + code;
	}
}
