/*
 * Checks PlanetWars against small hand-written game states: parsing of P and F lines, the queries
 * and outcome it reports, the orders it plans, and its log file. The orders helper runs the same
 * calls as MyBot, planetsWithSpareFleets then attackOrders, and returns one "source target ships"
 * line per Attack.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

public class PlanetWarsTest {
	/**
	 * Lines are joined with \n and no final newline, unlike the buffer MyBot builds.
	 */
	private static PlanetWars state(String... lines) {
		return new PlanetWars(String.join("\n", lines));
	}

	private static String orders(String... lines) {
		PlanetWars pw = state(lines);
		String orders = "";
		for(Attack attack : pw.attackOrders(pw.planetsWithSpareFleets()))
			orders += attack.homePlanet.PlanetID() + " " + attack.otherPlanet.PlanetID() + " " + attack.ships + "\n";
		return orders;
	}

	@Test
	public void readsGameStateAndStopsAtAMalformedLine() {
		// Comment lines, blank lines and trailing # text are skipped, and planets get IDs 0, 1,
		// ... in input order.
		PlanetWars pw = state("# start", "P 0 0 1 10 2", "", "P 3.5 4 2 20 3 # enemy home", "F 2 5 1 0 5 3");
		assertEquals(2, pw.NumPlanets());
		Planet enemy = pw.GetPlanet(1);
		assertEquals(1, enemy.PlanetID());
		assertEquals(2, enemy.Owner());
		assertEquals(20, enemy.NumShips());
		assertEquals(3, enemy.GrowthRate());
		assertEquals(3.5, enemy.X(), 0);
		assertEquals(4, enemy.Y(), 0);
		assertEquals(1, pw.NumFleets());
		Fleet fleet = pw.GetFleet(0);
		assertEquals(2, fleet.Owner());
		assertEquals(5, fleet.NumShips());
		assertEquals(0, fleet.DestinationPlanet());
		assertEquals(3, fleet.TurnsRemaining());

		// The second line lacks a field, so reading stops there and the third planet is never
		// added.
		pw = state("P 0 0 1 10 2", "P 1 1 0 5", "P 2 2 0 5 1");
		assertEquals(1, pw.NumPlanets());
	}

	@Test
	public void answersQueriesOnTheState() {
		PlanetWars pw = state("P 0 0 1 20 3", "P 4 0 0 5 1", "P 8 0 2 0 4", "P 1 1 0 2 1", "F 1 7 0 2 8 5", "F 2 4 2 0 8 6");
		assertEquals(0, pw.MyPlanets().get(0).PlanetID());
		assertEquals(2, pw.NeutralPlanets().size());
		assertEquals(2, pw.EnemyPlanets().get(0).PlanetID());
		assertEquals(3, pw.NotMyPlanets().size());
		assertEquals(7, pw.MyFleets().get(0).NumShips());
		assertEquals(4, pw.EnemyFleets().get(0).NumShips());
		assertEquals(2, pw.Fleets().size());
		// Distance is rounded up: from (0,0) to (1,1) is about 1.41, asserted as 2.
		assertEquals(4, pw.Distance(0, 1));
		assertEquals(2, pw.Distance(0, 3));
		// Player 1 has 20 ships on planet 0 plus 7 in flight, giving 27.
		assertEquals(27, pw.totalShips(1));
		assertEquals(4, pw.totalShips(2));
		assertEquals(3, pw.myProduction());
		assertEquals(4, pw.enemyProduction());
	}

	@Test
	public void tellsTheOutcome() {
		PlanetWars going = state("P 0 0 1 20 3", "P 8 0 2 0 4");
		assertTrue(going.IsAlive(2));
		assertEquals(-1, going.Winner());
		PlanetWars won = state("P 0 0 1 20 3", "P 4 0 0 5 1", "P 8 0 1 0 4");
		assertFalse(won.IsAlive(2));
		assertEquals(1, won.Winner());
		// With only a neutral planet, neither player is alive and the winner is 0.
		assertEquals(0, state("P 4 0 0 5 1").Winner());
	}

	@Test
	public void attacksTheClosestAffordablePlanetWithTheNeedPlusSix() {
		// Planet 1 is 3 away against 30 for planet 2, and its 10 ships plus 6 make 16.
		assertEquals("0 1 16\n", orders("P 0 0 1 60 5", "P 3 0 0 10 5", "P 30 0 2 100 5"));
	}

	@Test
	public void rescuesAPlanetThatAnEnemyFleetWillTake() {
		// Planet 0 grows to 10 + 2 * 4 = 18 before the 30 arrive, so planet 1 sends the difference
		// of 12.
		assertEquals("1 0 12\n", orders("P 0 0 1 10 2", "P 0 4 1 50 2", "P 20 20 2 60 3", "F 2 30 2 0 28 4"));
	}

	@Test
	public void combinesPlanetsOnATargetThatNoneCanTakeAlone() {
		// Neither planet can send 40 + 6 = 46 alone, so 29 and 17 are combined.
		assertEquals("0 2 29\n1 2 17\n", orders("P 0 0 1 30 5", "P 0 10 1 30 5", "P 5 0 0 40 5", "P 40 40 2 200 5", "F 1 100 0 3 57 30"));
		// Our 20 ships already headed to planet 2 cut the need to 40 + 6 - 20 = 26.
		assertEquals("0 2 26\n", orders("P 0 0 1 30 5", "P 0 10 1 30 5", "P 5 0 0 40 5", "P 0 5 0 40 5", "P 40 40 2 200 5", "F 1 20 0 2 5 5", "F 1 100 0 4 57 30"));
	}

	@Test
	public void holdsAtTheOpeningAndWithoutPlanets() {
		assertEquals("", orders("P 0 0 1 100 5", "P 5 0 2 100 5", "P 30 0 0 10 5"));
		assertEquals("", orders("P 1 1 0 5 1", "P 5 5 2 30 5", "F 1 20 0 1 4 2"));
	}

	@Test
	public void logAppendsALine() throws Exception {
		// Only the last two lines are checked, so earlier content in the file does not matter, and
		// the file is deleted afterwards.
		File file = new File("runlog.txt");
		try {
			PlanetWars.log("first");
			PlanetWars.log("second");
			List<String> lines = Files.readAllLines(file.toPath());
			assertEquals("second", lines.get(lines.size() - 1));
			assertEquals("first", lines.get(lines.size() - 2));
		} finally {
			file.delete();
		}
	}
}
