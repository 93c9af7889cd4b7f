/*
 * Tests report, warn and clearchat by matching and counting the lines the console server prints;
 * each line names the player who received it.
 */
package com.altalor.cleanbans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ChatCommandsTest extends ConsoleTest {

	/**
	 * Counts literal occurrences of part in text. The -1 limit keeps trailing empty pieces, so
	 * count("a,b,", ",") splits into a, b and an empty piece and gives 2.
	 */
	static int count(String text, String part) {
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	@Test
	void reportReachesStaffAndTheLog() throws Exception {
		// Only Mod holds clean.getreport. Steve is reported without being online.
		String printed = run("join Mod clean.getreport", "join Alex", "Alex: report Steve x ray");
		assertTrue(printed.contains("to Mod: ") && printed.contains("Alex\u00a78 has reported \u00a7aSteve\u00a78 for \u00a7ax ray"), printed);
		// The report is also logged, which the console server prints with an [INFO] prefix.
		assertTrue(printed.contains("[INFO] ") && printed.contains("has reported"), printed);
		assertFalse(printed.contains("to Alex: "), printed);
	}

	@Test
	void reportWithoutReasonWarnsTheReporterOnce() throws Exception {
		String printed = run("join Mod clean.getreport", "join Mod2 clean.getreport", "join Alex", "Alex: report Steve");
		// With two staff online and no reason given, exactly one line goes to Alex.
		assertEquals(1, count(printed, "to Alex: "), printed);
		assertTrue(printed.contains("Unknown Reason. Please do not make fake reports!"), printed);
		// The text to Mod also matches Mod2, so neither staff member hears of the report.
		assertFalse(printed.contains("to Mod"), printed);
	}

	@Test
	void warnIsBroadcast() throws Exception {
		String printed = run("join Steve", "join Bob", "join Alex clean.warn", "Alex: warn Steve spam links");
		for (String name : new String[] { "Steve", "Bob", "Alex" }) {
			// All three players, Steve and Alex included, get the same warning line.
			assertTrue(printed.contains("to " + name + ": \u00a78[\u00a7aCleanBans\u00a78] \u00a7aSteve\u00a78 was warned by \u00a7aAlex\u00a78 for: \u00a7aspam links"), printed);
		}
		assertTrue(printed.contains("You succsesfully warned"), printed);
	}

	@Test
	void clearchatClearsPlayersWithoutTheNode() throws Exception {
		String printed = run("join Steve", "join Alex clean.clearchat", "Alex: clearchat");
		// Steve, who lacks the node, gets 129 lines, the last two being a blank line and the
		// notice. Alex, who holds it, gets only 2.
		assertEquals(129, count(printed, "to Steve: "));
		assertTrue(printed.contains("to Steve: \n" + "to Steve: \u00a78[\u00a7aCleanBans\u00a78] Chat was cleared by \u00a7aAlex.\n"), printed);
		assertEquals(2, count(printed, "to Alex: "));

		printed = run("clearchat");
		assertTrue(printed.contains("to Steve: \n" + "to Steve: \u00a78[\u00a7aCleanBans\u00a78] Chat was cleared by \u00a7aCONSOLE.\n"), printed);

		printed = run("Steve: clearchat");
		// Steve lacks the node, so the refusal is the only line printed and no chat is cleared.
		assertEquals(1, count(printed, "to "));
		assertTrue(printed.contains("No Permission"));
	}
}
