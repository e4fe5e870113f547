/**
 * One order: send ships from our home planet to the other planet.
 */
public class Attack {
	final Planet homePlanet;
	final Planet otherPlanet;
	/**
	 * How many ships to send; the constructor takes it unchecked.
	 */
	final int ships;

	public Attack(Planet homePlanet, Planet otherPlanet, int ships) {
		this.homePlanet = homePlanet;
		this.otherPlanet = otherPlanet;
		this.ships = ships;
	}
}
