/*
 * Checks /reloadsignconfig: a reload reads config.yml again so that a value written before it
 * takes effect, and an extra argument or a missing permission gets its message followed by the
 * usage.
 */
package me.lorverel.signincolors;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;

import java.nio.file.Files;

import org.junit.Test;

public class ReloadTest extends ServerTest {
	@Test
	public void theReloadedConfigTurnsTheParticlesOff() throws Exception {
		server.handle("join Steve");
		server.handle("op Steve");
		// The plugin has already loaded in start(), so only the reload can pick up this false.
		Files.write(config().toPath(), "ParticleOnSignCreate: false\n".getBytes("UTF-8"));
		String out = run("Steve /reloadsignconfig", "Steve sign 1 64 1 <player>|||", "Steve sign 2 64 2 <location>|||");
		assertThat(out, containsString("[to Steve] §6Config Has Been Reloaded\n"));
		assertThat(out, containsString("[sign world 1,64,1] Steve |  |  | \n"));
		// No particles at all, though the location sign shows 4000 when they are on.
		assertThat(out, not(containsString("[particles")));
	}

	@Test
	public void argumentsOrNoPermissionGetTheirMessageAndTheUsage() throws Exception {
		String out = run("join Steve", "op Steve", "join Alex", "Steve /reloadsignconfig now", "Alex /reloadsignconfig");
		assertThat(out, containsString("[to Steve] §cUsage: /reloadsignconfig\n[to Steve] /reloadsignconfig\n"));
		assertThat(out, containsString("[to Alex] §cYou Don't Have Permission To Use This Command\n[to Alex] /reloadsignconfig\n"));
		assertThat(out, not(containsString("Reloaded")));
	}
}
