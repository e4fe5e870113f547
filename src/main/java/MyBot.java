import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Starts the bot: reads each turn's game state from standard input up to a line "go",
 * prints that turn's orders and "go", and ends when the input ends.
 */
public class MyBot {
	public static void main(String[] args) throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		StringBuilder gameState = new StringBuilder();
		String line;
		// If input ends without a final "go", that partial turn's lines are dropped.
		while((line = in.readLine()) != null) {
			if(line.equals("go")) {
				// A new PlanetWars each turn, since its orders accumulate for the life of the object.
				PlanetWars pw = new PlanetWars(gameState.toString());
				for(Attack attack : pw.attackOrders(pw.planetsWithSpareFleets()))
					pw.IssueOrder(attack.homePlanet, attack.otherPlanet, attack.ships);
				pw.FinishTurn();
				// Cleared after each "go" so the next turn parses only its own lines.
				gameState.setLength(0);
			} else {
				// The newline is put back so PlanetWars can split the state into lines again.
				gameState.append(line).append('\n');
			}
		}
	}
}
