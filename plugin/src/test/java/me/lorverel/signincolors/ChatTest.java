/*
 * Checks chat colour codes: the op Steve's &a and &l become section-sign codes, while Alex holds
 * no permission and his message stays as typed.
 */
package me.lorverel.signincolors;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;

import org.junit.Test;

public class ChatTest extends ServerTest {
	@Test
	public void chatIsColouredOnlyWithThePermission() throws Exception {
		String out = run("join Steve", "op Steve", "join Alex", "Steve chat &aHello &lall", "Alex chat &aHello");
		assertThat(out, containsString("<Steve> §aHello §lall\n"));
		assertThat(out, containsString("<Alex> &aHello\n"));
	}
}
