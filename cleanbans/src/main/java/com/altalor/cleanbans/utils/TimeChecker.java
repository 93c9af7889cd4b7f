/*
 * Tells whether a temp ban still holds: the ban's date plus its duration, as tempban stores them
 * (dd-MM-yyyy HH:mm:ss and a number with one of s, m, h or d), must lie ahead. The time left from
 * the last check is kept for getTime.
 */
package com.altalor.cleanbans.utils;

import com.altalor.cleanbans.managers.SettingsManager;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.bukkit.configuration.file.FileConfiguration;

public class TimeChecker {
	private static Duration timeLeft = Duration.ZERO;

	public static boolean check(String player) {
		FileConfiguration config = SettingsManager.getInstance().getConfig();
		String until = config.getString("bans." + player.toLowerCase() + ".until");
		LocalDateTime date = LocalDateTime.parse(config.getString("bans." + player.toLowerCase() + ".date"),
				DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss"));
		// Split the way tempban checks it: the digits give the number, the rest the unit.
		long seconds = Long.parseLong(until.replaceAll("[^0-9]", ""));
		switch (until.replaceAll("[0-9]", "").toLowerCase()) {
		// Each unit falls through to the smaller ones: d multiplies by 24, 60 and 60.
		case "d":
			seconds *= 24;
		case "h":
			seconds *= 60;
		case "m":
			seconds *= 60;
		}
		timeLeft = Duration.between(LocalDateTime.now(), date.plusSeconds(seconds));
		return !timeLeft.isNegative() && !timeLeft.isZero();
	}

	/** The time left at the last check, such as 0d 0h 9m 59s. */
	public static String getTime() {
		return timeLeft.toDays() + "d " + timeLeft.toHoursPart() + "h " + timeLeft.toMinutesPart() + "m "
				+ timeLeft.toSecondsPart() + "s";
	}
}
