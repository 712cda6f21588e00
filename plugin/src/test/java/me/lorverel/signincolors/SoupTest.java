/*
 * Checks [SoupInv] signs: a sign placed or written with the editor is restyled and opens the soup
 * inventory when clicked. A player without permission is refused only on such a sign.
 */
package me.lorverel.signincolors;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SoupTest extends ServerTest {
	private static final String OPENS = "[Steve opens §d[§6SoupInv§d]: 54 x MUSHROOM_SOUP]";

	@Test
	public void placedAndEditedSoupSignsOpenTheSoupInventory() throws Exception {
		String out = run("join Steve", "op Steve", "Steve sign 1 64 1 [SoupInv]|||", "Steve click 1 64 1",
				"Steve sign 2 64 2 |||", "Steve look 2 64 2", "Steve /signcolorseditor 0 [SoupInv]", "Steve click 2 64 2");
		assertThat(out, containsString("[sign world 1,64,1] §d[§6SoupInv§d] |  |  | \n"));
		assertThat(out, containsString("[to Steve] §6[§aSignInColors§6] §f§6SoupInv Has Been Created\n"));
		// Three pieces mean two opens, one for the placed sign and one for the edited sign.
		assertEquals(3, out.split(java.util.regex.Pattern.quote(OPENS), -1).length);
	}

	@Test
	public void aPlayerWithoutTheSoupPermissionIsRefusedOnlyOnSoupSigns() throws Exception {
		String out = run("join Steve", "op Steve", "Steve sign 1 64 1 [SoupInv]|||", "Steve sign 2 64 2 hi|||", "deop Steve",
				"Steve click 5 64 5", "Steve click 2 64 2", "Steve click 1 64 1");
		String refusal = "[to Steve] §6[§aSignInColors§6] §f§cYou Don't Have Permission To Use This Sign\n";
		// Two pieces mean exactly one refusal: the clicks on the empty spot at 5,64,5 and on the
		// plain sign at 2,64,2 draw none.
		assertEquals(2, out.split(java.util.regex.Pattern.quote(refusal), -1).length);
		assertThat(out, not(containsString("opens")));
	}
}
