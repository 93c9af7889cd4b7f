/*
 * Checks the plug-in's own command under both bm and banmanager. help lists every command even to
 * a player with no node, and reload rereads config.yml as edited on disk.
 */
package com.altalor.cleanbans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class BanManagerTest extends ConsoleTest {

	@Test
	void helpNeedsNoNode() throws Exception {
		run("join Alex");
		String printed = run("Alex: bm help");
		for (String command : new String[] { "/ban ", "/unban ", "/kick ", "/tempban ", "/banmanager " }) {
			assertTrue(printed.contains(command), command + " in " + printed);
		}
		// Both labels reach one command, so the help text must match exactly.
		assertEquals(printed, run("Alex: banmanager help"));
	}

	@Test
	void reloadReadsTheEditedConfig() throws Exception {
		// broadcast.ban is false after the reload, so only the console gets the ban message and
		// Bob does not.
		Files.writeString(configFile().toPath(), "broadcast:\n  ban: false\n  unban: true\n  temp-ban: true\n");
		assertTrue(run("bm reload").contains("Configuration Reloaded!"));

		String printed = run("join Bob", "ban Steve");
		assertTrue(printed.contains("to CONSOLE: "), printed);
		assertFalse(printed.contains("to Bob: "), printed);
	}
}
