/*
 * Drives /signcolorseditor through console lines and checks its effects: the line it writes into
 * the sign Steve looks at, with placeholders filled, and the message, title and particles that
 * follow. It also checks that each wrong use gets its own message. PluginCommand sends the usage
 * when the executor returns false, so every refusal here is expected to end with USAGE.
 */
package me.lorverel.signincolors;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EditorTest extends ServerTest {
	private static final String USAGE = "[to Steve] /signcolorseditor <linenumber> <line>\n";

	@Test
	public void theEditorSetsALineOfTheSignLookedAt() throws Exception {
		String out = run("join Steve", "op Steve", "time set 6000", "faction Steve Rebels", "Steve sign 1 64 1 |||", "Steve look 1 64 1",
				"Steve /signcolorseditor 2 &b<player> <time> <online> <faction>", "Steve /signcolorseditor 0 <location>");
		// Time 6000 reads 12:00 PM, and the online count is 1 because Steve is the only player who
		// joined.
		assertThat(out, containsString("[sign world 1,64,1]  |  | §bSteve 12:00 PM 1 Rebels  | \n"));
		assertThat(out, containsString("[to Steve] §6Line §e2 §6Has Been Set To: §e&b<player> <time> <online> <faction> \n"));
		assertThat(out, containsString("[title to Steve] §6You Edited A Sign\n"));
		assertThat(out, containsString("[particles ENCHANTMENT_TABLE x4000 at world 1,64,1 for Steve]\n"));
		assertThat(out, containsString("[sign world 1,64,1] §l§bworld | §l§cX: 1.0 | §l§cY: 64.0 | §l§cZ: 1.0\n"));
	}

	@Test
	public void eachWrongUseGetsItsMessageAndTheUsage() throws Exception {
		String out = run("join Steve", "join Alex", "Alex sign 1 64 1 |||", "Steve /signcolorseditor 1 x", "op Steve",
				"Steve /signcolorseditor 1", "Steve /signcolorseditor 1 x", "Steve look 1 64 1",
				"Steve /signcolorseditor one x", "Steve /signcolorseditor 4 x");
		assertThat(out, containsString("[to Steve] §6[§aSignInColors§6] §f§cYou Don't Have Permission To Use This Command\n" + USAGE));
		assertThat(out, containsString("[to Steve] §6[§aSignInColors§6] §f§cWrong Usage, Please Use This Usage: /signcolorseditor <linenumber> <line>\n" + USAGE));
		assertThat(out, containsString("[to Steve] §cPlease Look On A Sign!\n" + USAGE));
		assertThat(out, containsString("[to Steve] §cPlease Write A Number In The <linenumber>\n" + USAGE));
		assertThat(out, containsString("[to Steve] §cPlease Write A Number Between 0 To 3\n" + USAGE));
		// Block.setLines prints only on change, so two pieces mean one print, Alex's placement,
		// and no refused edit touched the sign.
		assertEquals(2, out.split("\\[sign world", -1).length);
	}
}
