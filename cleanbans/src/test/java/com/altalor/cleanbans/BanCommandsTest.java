/*
 * Drives the ban, unban and kick commands through console lines and checks both what they print
 * and what config.yml holds afterwards. Each test gets a fresh folder, so no ban carries from one
 * test to the next. Within a test, later run calls see the bans and online players that earlier
 * calls left behind. Entries are saved under bans.<lowercased name>.
 */
package com.altalor.cleanbans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.altalor.cleanbans.managers.SettingsManager;

import org.bukkit.configuration.file.FileConfiguration;
import org.junit.jupiter.api.Test;

class BanCommandsTest extends ConsoleTest {

	@Test
	void banKicksStoresAndRefusesLogin() throws Exception {
		// Steve must be online for the kick to show. Alex holds clean.ban only, not clean.*.
		String printed = run("join Steve", "join Alex clean.ban", "Alex: ban Steve hacking again");
		assertTrue(printed.contains("Steve was kicked: ") && printed.contains("hacking again"), printed);
		FileConfiguration config = saved();
		assertTrue(config.getBoolean("bans.steve.banned"));
		assertEquals("Alex", config.getString("bans.steve.bannedby"));
		// The stored reason ends in a space, so a comparison without it would not match.
		assertEquals("hacking again ", config.getString("bans.steve.reason"));

		// The second login is checked against the saved ban and refused, with the reason in the
		// message.
		printed = run("join Steve");
		assertTrue(printed.startsWith("Steve was refused: ") && printed.contains("hacking again"), printed);
	}

	@Test
	void unbanLetsThePlayerJoinAgain() throws Exception {
		run("ban Steve");
		assertTrue(run("unban Steve").contains("Steve\u00a78 has been unbanned by \u00a7aCONSOLE."));
		assertFalse(saved().getBoolean("bans.steve.banned"));
		// After the unban, the login goes through and that line is all that is printed.
		assertEquals("Steve joined\n", run("join Steve"));
	}

	@Test
	void kickTakesThePlayerOfflineWithTheReasonIfGiven() throws Exception {
		String printed = run("join Steve", "kick Steve spam");
		assertTrue(printed.contains("Steve was kicked: ") && printed.contains("Reason: \u00a7aspam"), printed);
		// getPlayer gives null once the kick has taken Steve off the online list.
		assertNull(server.getPlayer("Steve"));

		printed = run("join Steve", "kick Steve");
		// Without a reason, the kick message has no Reason: part at all.
		assertTrue(printed.contains("Steve was kicked: ") && !printed.contains("Reason:"), printed);
	}

	@Test
	void errorPaths() throws Exception {
		run("ban Steve", "join Alex");
		assertTrue(run("ban Steve").contains("Steve is already banned."));
		assertTrue(run("unban Nobody").contains("Nobody isn't banned."));
		assertTrue(run("kick Nobody").contains("Nobody is not online."));
		// Alex holds no node, so the unban is refused and the ban stays saved.
		assertTrue(run("Alex: unban Steve").contains("No Permission"));
		assertTrue(saved().getBoolean("bans.steve.banned"));
		assertTrue(run("ban").contains("Command: /ban <player> [reason]"));
	}

	@Test
	void banAfterALiftedTempbanIsPermanent() throws Exception {
		// Setting the date far back would end any tempban, so the refusal shows that the later ban
		// is checked as permanent.
		run("tempban Steve 1h", "unban Steve", "ban Steve cheating");
		SettingsManager.getInstance().getConfig().set("bans.steve.date", "01-01-2020 00:00:00");
		assertTrue(run("join Steve").startsWith("Steve was refused: "));
	}
}
