import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.Test;

public class MyBotTest {
	@Test
	public void printsEachTurnsOrdersThenGo() throws Exception {
		// Saved so the finally block restores the real streams even if main throws.
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		try {
			// The path is relative to the working directory the tests run in.
			System.setIn(new FileInputStream("stubs/turns.txt"));
			System.setOut(new PrintStream(printed, true));
			MyBot.main(new String[0]);
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		// Turn 1 takes the closest neutral planet. In turn 2 planet 0 first sends planet 1 what
		// the enemy fleet would outnumber after growth, then attacks planet 3, less our fleet on its way.
		assertEquals("0 1 16\ngo\n0 1 5\n0 3 16\ngo\n", printed.toString().replace(System.lineSeparator(), "\n"));
	}
}
