public class Fleet {
	/**
	 * Owner as in the game's fleet line; the tests treat 1 as ours and 2 as the enemy.
	 */
	private int owner;
	private int numShips;
	private int destinationPlanet;
	/**
	 * Turns left until the fleet lands on destinationPlanet.
	 */
	private int turnsRemaining;

	/**
	 * The source planet and total trip length are part of the game's fleet line, but nothing reads them.
	 */
	public Fleet(int owner, int numShips, int sourcePlanet, int destinationPlanet, int totalTripLength, int turnsRemaining) {
		this.owner = owner;
		this.numShips = numShips;
		this.destinationPlanet = destinationPlanet;
		this.turnsRemaining = turnsRemaining;
	}

	public int Owner() {
		return owner;
	}
	public int NumShips() {
		return numShips;
	}
	public int DestinationPlanet() {
		return destinationPlanet;
	}
	public int TurnsRemaining() {
		return turnsRemaining;
	}
}
