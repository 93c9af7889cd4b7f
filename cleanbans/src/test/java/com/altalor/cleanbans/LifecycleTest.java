/*
 * Checks enabling and disabling. Enable writes config.yml with the broadcast keys and adds every
 * clean node, and disable removes them all. A second enable must then succeed, which it could not
 * if a node were left behind, since addPermission throws on a name that is already added.
 */
package com.altalor.cleanbans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;
import org.junit.jupiter.api.Test;

class LifecycleTest extends ConsoleTest {
	/**
	 * The twelve nodes, one for each Permissions field.
	 */
	static final String[] NODES = { "clean.*", "clean.ban", "clean.unban", "clean.tempban", "clean.kick",
			"clean.notify", "clean.reload", "clean.getreport", "clean.inspect", "clean.warn", "clean.report",
			"clean.clearchat" };

	@Test
	void enableWritesConfigAndAddsNodesAndDisableRemovesThem() throws Exception {
		// out still holds what enable printed, because run has not reset it yet.
		assertTrue(out.toString().contains("Has Been Enabled!"));
		FileConfiguration config = saved();
		for (String key : new String[] { "broadcast.ban", "broadcast.unban", "broadcast.temp-ban" }) {
			assertNotNull(config.getString(key), key);
		}
		PluginManager plugins = server.getPluginManager();
		for (String node : NODES) {
			assertNotNull(plugins.getPermission(node), node);
		}
		assertEquals("Steve joined\n", run("join Steve"));

		server.disable();
		for (String node : NODES) {
			assertNull(plugins.getPermission(node), node);
		}
		server.enable();
		assertNotNull(plugins.getPermission("clean.*"));
	}
}
