package me.lorverel.signincolors;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import standin.StandInServer;

/**
 * Starts the plugin on the stand-in server from plugin.yml on the test class path, as the server
 * starts a jar from plugins/, and collects all that the server prints.
 */
public abstract class ServerTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	protected StandInServer server;

	@Before
	public void start() throws Exception {
		server = new StandInServer(folder.getRoot(), new PrintStream(out, true, "UTF-8"));
		server.load(getClass().getClassLoader());
	}

	/** Takes the console lines, then stops the server and returns all it printed. */
	protected String run(String... lines) throws Exception {
		for (String line : lines) {
			server.handle(line);
		}
		server.stop();
		return out.toString("UTF-8");
	}

	protected File config() {
		return new File(folder.getRoot(), "plugins/SignInColors/config.yml");
	}
}
