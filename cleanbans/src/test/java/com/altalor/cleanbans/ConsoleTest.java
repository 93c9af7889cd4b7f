package com.altalor.cleanbans;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.ConsoleServer;

/** Starts the console server with the plug-in enabled in a new folder for each test. */
abstract class ConsoleTest {
	@TempDir
	File folder;
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	ConsoleServer server;

	@BeforeEach
	void enable() throws Exception {
		server = new ConsoleServer(folder, new PrintStream(out, true, StandardCharsets.UTF_8));
		server.enable();
	}

	@AfterEach
	void disable() {
		server.disable();
	}

	/** Types the lines on the console and returns what they printed. */
	String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines) {
			server.handle(line);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	File configFile() {
		return new File(folder, "plugins/CleanBans/config.yml");
	}

	/** config.yml as the plug-in last saved it. */
	FileConfiguration saved() {
		return YamlConfiguration.loadConfiguration(configFile());
	}
}
