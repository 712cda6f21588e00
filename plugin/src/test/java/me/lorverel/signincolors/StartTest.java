/*
 * Checks the start: the default config.yml holds only ParticleOnSignCreate: true, and both
 * commands run from the console, which prints without a [to] prefix; there the editor refuses a
 * non-player and the usage follows.
 */
package me.lorverel.signincolors;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.hamcrest.MatcherAssert.assertThat;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

public class StartTest extends ServerTest {
	@Test
	public void writesTheDefaultConfigAndHandsBothCommandsToCommands() throws Exception {
		String out = run("/reloadsignconfig", "/signcolorseditor 1 x");
		assertEquals("ParticleOnSignCreate: true\n", new String(Files.readAllBytes(config().toPath()), StandardCharsets.UTF_8));
		assertThat(out, containsString("§6Config Has Been Reloaded"));
		assertThat(out, containsString("§cOnly Players Can Use This Command.\n/signcolorseditor <linenumber> <line>\n"));
	}
}
