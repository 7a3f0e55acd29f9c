/*
 * Base class for the server tests. start wipes the plugins folder, writes the given files and
 * enables the plugin, keeping its output in enabled. run, file, has and hasNot then drive and
 * check the server. The server and its output sit in static fields, so one start serves every test
 * of a class until the next start replaces them.
 */
package de.Briberio.SkyPvP;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

/**
 * Starts the stand-in server with SkyPvP in an empty plugins folder, after writing the given
 * files (name, text, ...) into plugins/SkyPvP, and types console lines into it.
 */
abstract class ServerTest {
	static CraftServer server;
	static String enabled;

	static void start(String... files) throws Exception {
		if (new File("plugins").exists()) {
			try (Stream<Path> paths = Files.walk(Paths.get("plugins"))) {
				// Reverse order puts the deepest paths first, so each file is gone before its
				// folder is deleted.
				paths.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
			}
		}
		new File("plugins/SkyPvP").mkdirs();
		// The arguments come in name and text pairs; an odd count throws on the missing text.
		for (int i = 0; i < files.length; i += 2) {
			Files.write(Paths.get("plugins/SkyPvP", files[i]), files[i + 1].getBytes(StandardCharsets.UTF_8));
		}
		server = new CraftServer();
		enabled = server.enable();
	}

	/**
	 * Each line's output is appended in order, so a check can span several steps.
	 */
	static String run(String... lines) throws Exception {
		StringBuilder out = new StringBuilder();
		for (String line : lines) {
			out.append(server.run(line));
		}
		return out.toString();
	}

	static String file(String name) throws Exception {
		return new String(Files.readAllBytes(Paths.get("plugins/SkyPvP", name)), StandardCharsets.UTF_8);
	}

	static void has(String out, String... parts) {
		for (String part : parts) {
			assertTrue(out.contains(part), "expected \"" + part + "\" in:\n" + out);
		}
	}

	static void hasNot(String out, String... parts) {
		for (String part : parts) {
			assertFalse(out.contains(part), "did not expect \"" + part + "\" in:\n" + out);
		}
	}
}
