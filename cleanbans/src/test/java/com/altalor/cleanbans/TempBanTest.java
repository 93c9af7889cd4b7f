/*
 * Tests tempban: storing the duration as typed, refusing logins while it runs, ending it once date
 * plus duration lies in the past, and rejecting malformed durations.
 */
package com.altalor.cleanbans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.altalor.cleanbans.managers.SettingsManager;

import org.junit.jupiter.api.Test;

class TempBanTest extends ConsoleTest {

	@Test
	void tempbanKicksStoresAndRefusesLogin() throws Exception {
		// Alex holds clean.tempban only.
		String printed = run("join Steve", "join Alex clean.tempban", "Alex: tempban Steve 10m griefing");
		assertTrue(printed.contains("Steve was kicked: "), printed);
		assertTrue(printed.contains("Author: \u00a78Alex"), printed);
		// Some time passes before the check, so 10m, which is 600 seconds, is already under ten
		// minutes and prints as 9m. The seconds are left unmatched.
		assertTrue(printed.contains("Expires in: \u00a780d 0h 9m"), printed);
		assertEquals("10m", saved().getString("bans.steve.until"));
		assertEquals("griefing ", saved().getString("bans.steve.reason"));

		printed = run("join Steve");
		assertTrue(printed.startsWith("Steve was refused: ") && printed.contains("griefing"), printed);
	}

	@Test
	void tempbanWhoseTimeHasPassedNoLongerHolds() throws Exception {
		run("tempban Steve 10m");
		// Only the loaded config is changed. TimeChecker then finds date plus 600 seconds behind
		// now.
		SettingsManager.getInstance().getConfig().set("bans.steve.date", "01-01-2020 00:00:00");

		assertEquals("Steve joined\n", run("join Steve"));
		// Once lapsed, the ban no longer counts for unban either.
		assertTrue(run("unban Steve").contains("Steve isn't banned."));
	}

	@Test
	void rejectedRequestsBanNobody() throws Exception {
		// A missing duration, a unit with no number, and two units in one are each answered with
		// the usage line.
		for (String line : new String[] { "tempban Steve", "tempban Steve m", "tempban Steve 1h30m" }) {
			assertTrue(run(line).contains("Command: /tempban <player> <n><s/m/h/d> [reason]"), line);
		}
		// Nothing was saved, so getString gives null.
		assertNull(saved().getString("bans.steve.banned"));

		run("tempban Steve 10m");
		assertTrue(run("tempban Steve 10m").contains("Steve is already banned."));
		assertFalse(run("join Steve").contains("joined"));
	}
}
