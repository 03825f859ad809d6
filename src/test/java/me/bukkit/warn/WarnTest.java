/*
 * Runs the Warn plug-in through the stub server once per call to start, feeding console lines and
 * checking the printed output. Each run builds a new plug-in, so warning counts carry over only
 * through plugins/Warn/config.yml.
 */
package me.bukkit.warn;

import static org.junit.Assert.*;

import java.io.*;
import org.bukkit.Bukkit;
import org.junit.*;

public class WarnTest
{
	@Before
	public void forgetCounts()
	{
		// Starts every test with no saved counts, so results do not depend on test order.
		new File("plugins/Warn/config.yml").delete();
	}

	private static String start(String input) throws Exception
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		System.setOut(new PrintStream(out));
		// Returns once the whole input is read and the scheduled tasks finish or a minute passes.
		Bukkit.main(new String[] {"Steve", "Alex"});
		// Removes each section sign and the character after it, which are the chat colours, so the
		// assertions compare plain text.
		return out.toString().replaceAll("\u00a7.", "");
	}

	@Test
	public void warningsEscalateAcrossRestarts() throws Exception
	{
		assertTrue(start("warn Steve spam chat").startsWith("to Steve: Warned by: CONSOLE Reason: spam chat \n"));
		assertTrue(start("warn steve spam").startsWith("Steve was kicked: You have been kicked by: CONSOLE Reason: spam \n"));
		assertTrue(start("warn Steve grief").matches("Steve was kicked: You have been banned by: CONSOLE Reason: grief (?s).*\nSteve is banned\n"));
	}

	@Test
	public void refusedWarningsSaveNoCount() throws Exception
	{
		assertEquals("to CONSOLE: WARNINGS: /warn <player> <reason>\nto CONSOLE: WARNINGS: Could not find player Bob\n",
				start("warn Steve\nAlex warn Steve x\nwarn Bob x"));
		assertTrue(start("warn Steve x").contains("(First time being warned)"));
	}
}
