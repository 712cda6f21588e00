/*
 * Places signs through console lines and checks what comes of them: colour codes and the <player>,
 * <time>, <online>, <faction> and <location> placeholders are filled in, and the placer gets a
 * title and particles. When the placer lacks permission, the sign stays as typed and the placement
 * is logged to the console.
 */
package me.lorverel.signincolors;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;

import org.junit.Test;

public class SignTest extends ServerTest {
	@Test
	public void aPlacedSignIsColouredAndFilledWithTitleAndParticles() throws Exception {
		String out = run("join Alex", "join Steve", "op Steve", "Steve sign 1 64 1 &aHi|<player>|<time>|<online> <faction>");
		assertThat(out, containsString("[title to Steve] §6You Placed A Sign\n"));
		// Online is 2, the two joined players, and <faction> gives ERROR because Steve has no
		// faction set.
		assertThat(out, containsString("[sign world 1,64,1] §aHi | Steve | 6:00 AM | 2 ERROR\n"));
		assertThat(out, containsString("[particles ENCHANTMENT_TABLE x3500 at world 1,64,1 for Steve]\n"));
		// Alex gets the particles too, not only Steve, who placed the sign.
		assertThat(out, containsString("[particles ENCHANTMENT_TABLE x3500 at world 1,64,1 for Alex]\n"));
		assertThat(out, containsString("[title reset for Steve]\n"));
	}

	@Test
	public void aLocationSignShowsItsWorldAndCoordinates() throws Exception {
		// The mixed-case <LoCaTiOn> still matches, and the block coordinates print as doubles.
		String out = run("join Steve", "op Steve", "Steve sign -3 70 12 <LoCaTiOn>|||");
		assertThat(out, containsString("[sign world -3,70,12] §l§bworld | §l§cX: -3.0 | §l§cY: 70.0 | §l§cZ: 12.0\n"));
		assertThat(out, containsString("[title to Steve] §6You Placed A Sign\n"));
		assertThat(out, containsString("[particles ENCHANTMENT_TABLE x4000 at world -3,70,12 for Steve]\n"));
	}

	@Test
	public void withoutThePermissionTheSignStaysAsTypedAndIsLogged() throws Exception {
		String out = run("join Alex", "Alex sign 1 64 1 &aHi|<player>||");
		assertThat(out, containsString("§6[§bSignInColors§6] §eAlex §6Placed A Sign At §eWorld: §fworld §eX: §f1 §eY: §f64 §eZ: §f1§6!\n"));
		assertThat(out, containsString("[sign world 1,64,1] &aHi | <player> |  | \n"));
		// Alex gets no title either.
		assertThat(out, not(containsString("[title")));
	}

	@Test
	public void timeReadsTickZeroAsSixInTheMorningOnATwelveHourClock() throws Exception {
		// The expected times fit 1000 ticks to the hour, starting from 6:00 AM: 13500 is 13.5
		// hours on, 19:30, printed as 7:30 PM, and 18000 reaches 24:00, printed as 12:00 AM.
		String out = run("join Steve", "op Steve", "Steve sign 1 64 1 <time>|||", "time set 6000", "Steve sign 2 64 2 <time>|||",
				"time set 13500", "Steve sign 3 64 3 <time>|||", "time set 18000", "Steve sign 4 64 4 <time>|||");
		assertThat(out, containsString("[sign world 1,64,1] 6:00 AM |"));
		assertThat(out, containsString("[sign world 2,64,2] 12:00 PM |"));
		assertThat(out, containsString("[sign world 3,64,3] 7:30 PM |"));
		assertThat(out, containsString("[sign world 4,64,4] 12:00 AM |"));
	}

	@Test
	public void factionIsThePlayersFactionElseError() throws Exception {
		String out = run("join Steve", "op Steve", "Steve sign 1 64 1 <faction>|||", "faction Steve Rebels", "Steve sign 2 64 2 <faction>|||");
		assertThat(out, containsString("[sign world 1,64,1] ERROR |"));
		assertThat(out, containsString("[sign world 2,64,2] Rebels |"));
	}
}
