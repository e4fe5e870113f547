/*
 * Holds a parsed game state of planets and fleets and picks this turn's send orders for player 1
 * in three passes run in a fixed order. attackOrders takes a map of each own planet's spare ships,
 * such as planetsWithSpareFleets returns, and stores it in planetsToSpareFleets. It then runs
 * rescues for threatened own planets, then single-planet attacks, then combined attacks. Every
 * order goes through addAttack, which shrinks the spare pool, drops exhausted planets, records an
 * Attack and appends a simulated Fleet to fleets, so later calls to MyFleets() count ships already
 * sent. The rest parses the text state, answers queries and prints orders.
 */
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class PlanetWars {
	public static final int MINIMUM_PLANET_SIZE = 1;
	private List<Planet> planets;
	private List<Fleet> fleets;

	/**
	 * Orders collected by addAttack across all passes; attackOrders returns this same list object.
	 */
	List<Attack> attacks = new ArrayList<Attack>();
	/**
	 * Own planet to ships it may still send; a planet is a key only while that count is positive,
	 * so the key set is the set of planets that can still order.
	 */
	Map<Planet, Integer> planetsToSpareFleets = new LinkedHashMap<Planet,Integer>();

	/**
	 * Static, so it counts attackOrders calls across every instance.
	 */
	public static int numberOfTurns = 0;

	/**
	 * The parse result is ignored: on a malformed line parsing stops and the lines before it stay
	 * loaded.
	 */
	public PlanetWars(String gameStateString){
		planets = new ArrayList<Planet>();
		fleets = new ArrayList<Fleet>();
		ParseGameState(gameStateString);
	}
	/**
	 * The lists are used as given, so orders added by addAttack also append to the caller's fleets
	 * list.
	 */
	public PlanetWars(List<Planet> planets, List<Fleet> fleets) {
		this.planets = planets;
		this.fleets = fleets;
	}

	/**
	 * Includes rescue targets, which are own planets, and may hold one planet several times.
	 */
	private List<Planet> attackedPlanets() {
		List<Planet> attackedPlanets = new ArrayList<Planet>();
		for(Attack attack : attacks) attackedPlanets.add(attack.otherPlanet);
		return attackedPlanets;
	}

	/**
	 * A copy, so callers can loop over it while addAttack removes exhausted keys from the map.
	 */
	private List<Planet> remainingHomePlanets() {
		return new ArrayList<Planet>(planetsToSpareFleets.keySet());
	}

	/**
	 * Trip length and turns remaining are both the rounded-up distance. home must be a key or
	 * unboxing fails. Example: 10 spare, send 6 leaves 4; send 10 removes home.
	 */
	private void addAttack(Planet home, Planet target, int ships) {
		fleets.add(new Fleet(home.Owner(), ships, home.PlanetID(), target.PlanetID(), distance(home, target), distance(home, target)));
		int remaining = planetsToSpareFleets.get(home) - ships;
		if(remaining > 0) planetsToSpareFleets.put(home, remaining); else planetsToSpareFleets.remove(home);
		attacks.add(new Attack(home, target, ships));
	}

	private List<Planet> remainingOtherPlanets(List<Planet> otherPlanets) {
		List<Planet> remaining = new ArrayList<Planet>(otherPlanets);
		remaining.removeAll(attackedPlanets());
		return remaining;
	}

	/**
	 * Only the target's current garrison is checked against the spare count here; incoming fleets
	 * and growth are left to shipsNeededToWin.
	 */
	private List<Planet> attackable(Planet homePlanet, List<Planet> remainingOtherPlanets) {
		List<Planet> attackable = new ArrayList<Planet>();
		for(Planet otherPlanet : remainingOtherPlanets) {
			int availableForAttack = planetsToSpareFleets.get(homePlanet);
			if(otherPlanet.NumShips() <= availableForAttack) attackable.add(otherPlanet);
		}
		return attackable;
	}

	/**
	 * First phase: each home planet with spare ships attacks the closest
	 * not yet targeted planet (enemy or neutral) it can afford on its own.
	 */
	public void findAttackablePlanets(List<Planet> otherPlanets, List<Fleet> myFleets, List<Fleet> enemyFleets) {
		boolean orderWasIssued = true;
		// Each order marks its target as attacked, so the untargeted list shrinks and the loop
		// ends; it also stops after a sweep with no order.
		while(!remainingHomePlanets().isEmpty() && !remainingOtherPlanets(otherPlanets).isEmpty() && orderWasIssued) {
			orderWasIssued = false;
			// Loops over a snapshot because addAttack may remove homePlanet from the map.
			for (Planet homePlanet : remainingHomePlanets()) {
				List<Planet> remainingOtherPlanets = remainingOtherPlanets(otherPlanets);
				List<Planet> attackable = attackable(homePlanet, remainingOtherPlanets);

				if (attackable.size() > 0) {
					Planet closest = findClosest(homePlanet, attackable);
					int neededToWin = shipsNeededToWin(homePlanet, closest, enemyFleets, myFleets);
					// Skips targets needing a third or more of all own ships, counting planets and
					// fleets, which include fleets added this turn. Example: 300 ships allows a
					// need of at most 99.
					if(neededToWin < totalShips(1)/3) {
						Integer shipsToSend = planetsToSpareFleets.get(homePlanet);
						// Sends the need plus a margin of 6, capped by the spare count. Example:
						// need 10 and 25 spare sends 16; with 12 spare it sends all 12.
						if(shipsToSend > (neededToWin + 6)) {
							shipsToSend = neededToWin + 6;
						}
						orderWasIssued = true;
						addAttack(homePlanet, closest, shipsToSend);
					}
				}
			}
		}

	}

	/**
	 * Second phase: if a planet was not able to have enough ships gathered, then
	 * see which planet is easiest considering all remaining ships.
	 */
	public void findPlanetsAttackableWithRemainingFederation(List<Planet> otherPlanets, List<Fleet> myFleets, List<Fleet> enemyFleets) {
		// Unlike the first pass, already targeted planets stay eligible, so several attackers can
		// pile onto one target. Each order sends at least one ship and lowers the spare pool, so
		// the outer loop ends.
		boolean done = false;
		while(!remainingHomePlanets().isEmpty() && !done) {
			done = true;
			List<Planet> remainingOtherPlanets = new ArrayList<Planet>(otherPlanets);
			sortByValue(remainingOtherPlanets, enemyFleets, myFleets);
			for(Planet planet : remainingOtherPlanets) {
				List<Planet> homePlanets = remainingHomePlanets();
				// Nearest attacker first, so the closest planets contribute before farther ones.
				sortByDistance(planet, homePlanets);
				for(Planet attacker : homePlanets) {
					int neededToWin = shipsNeededToWin(attacker, planet, enemyFleets, MyFleets());
					neededToWin = neededToWin > 0 ? neededToWin : 0;

					// The combined spare pool must exceed the need plus margin. The need is
					// recomputed for each attacker because an enemy target's growth depends on
					// that attacker's distance, and ships sent earlier this turn are taken off.
					if(neededToWin > 0 && neededToWin + 6 < totalShipRemainingToBeOrdered() && neededToWin < totalShips(1)/3) {
						done = false;
						Integer shipsToSend = planetsToSpareFleets.get(attacker);
						if(shipsToSend > (neededToWin + 6)) {
							shipsToSend = neededToWin + 6;
						}
						addAttack(attacker, planet, shipsToSend);
						// Stops adding attackers once one covered the need plus margin alone.
						// Otherwise the next attacker's need is lower by the ships just sent.
						// Example: need 20 with 8 spare sends 8, and the next attacker sees about
						// 12.
						if(shipsToSend >= neededToWin + 6) break;
					}
				}
			}
		}
	}


	/**
	 * Sum of all spare counts; 0 when no planet has spare ships.
	 */
	private int totalShipRemainingToBeOrdered() {
		int totalShipsRemaining = 0;
		for(Planet p: remainingHomePlanets()) totalShipsRemaining += planetsToSpareFleets.get(p);
		return totalShipsRemaining;
	}

	private int ships(List<Fleet> fleets) {
		int ships = 0;
		for(Fleet fleet : fleets) ships += fleet.NumShips();
		return ships;
	}

	/**
	 * Sorts in place, ascending by rounded-up distance to planet.
	 */
	private void sortByDistance(final Planet planet, List<Planet> homePlanets) {
		Collections.sort(homePlanets, new Comparator<Planet>() {
			@Override
			public int compare(Planet o1, Planet o2) {
				Integer distance1 = distance(planet, o1);
				Integer distance2 = distance(planet, o2);
				return distance1.compareTo(distance2);
			}
		});
	}

	/**
	 * Only owner 2 targets gain growth over the trip. All enemy ships heading there are added and
	 * own ships subtracted, clamped at 0, without regard to arrival order. Example: 20 ships,
	 * growth 3, distance 5, 4 enemy and 10 own incoming gives 20+15+4-10=29.
	 */
	private int shipsNeededToWin(Planet homePlanet, Planet target, List<Fleet> enemyFleets, List<Fleet> myFleets) {
		if(target.Owner() == 2) {
			int neededToWin = target.NumShips() + target.GrowthRate() * distance(target, homePlanet) +
					ships(fleetsAttacking(target, enemyFleets)) - ships(fleetsAttacking(target, myFleets));
			return neededToWin>0 ? neededToWin : 0;
		} else {
			int neededToWin = target.NumShips() + ships(fleetsAttacking(target, enemyFleets)) - ships(fleetsAttacking(target, myFleets));
			return neededToWin>0 ? neededToWin : 0;
		}
	}

	private int closestFleet(List<Fleet> fleetsAttacking) {
		int closestFleet = 0;
		if(fleetsAttacking.isEmpty()) return closestFleet;
		closestFleet = fleetsAttacking.get(0).TurnsRemaining();
		for(Fleet fleet : fleetsAttacking) if(fleet.TurnsRemaining() < closestFleet) closestFleet = fleet.TurnsRemaining();
		return closestFleet;
	}

	/**
	 * Each own planet draws from its nearest spare planets one at a time. The need is recomputed
	 * with fresh MyFleets(), so earlier rescue fleets lower it, and drawing stops once it reaches
	 * zero or cannot be covered.
	 */
	public void findRescuablePlanets(List<Planet> homePlanets, List<Fleet> enemyFleets) {
		for(Planet homePlanet : homePlanets) {
			// Snapshot taken per threatened planet, so planets emptied by earlier rescues are not
			// in it.
			List<Planet> remainingHomePlanets = new ArrayList<Planet>(planetsToSpareFleets.keySet());
			remainingHomePlanets.remove(homePlanet); //deficits cannot be self-reinforced
			while (!remainingHomePlanets.isEmpty()) {
				Planet closest = findClosest(homePlanet, remainingHomePlanets);
				remainingHomePlanets.remove(closest);
				int expectedNeed = shipsNeededToSave(homePlanet, closest, enemyFleets, MyFleets());
				expectedNeed -= growthWhileWaiting(enemyFleets, homePlanet); //if we're stalling a little for spare ships to come, factor this into the needs calculation
				expectedNeed = expectedNeed > 0 ? expectedNeed : 0;

				// Coverage counts the spare pool plus what the untried helpers grow before the
				// first enemy fleet lands. Example: pool 10, two helpers of growth 2 and 3 turns
				// gives 22.
				if(expectedNeed > 0 && expectedNeed < totalShipRemainingToBeOrdered()+ futureRescueCapacity(enemyFleets,homePlanet,remainingHomePlanets) ) {
					Integer shipsToSend = planetsToSpareFleets.get(closest);
					if(shipsToSend > expectedNeed) {
						shipsToSend = expectedNeed;
					}
					addAttack(closest, homePlanet, shipsToSend);//don't add more than is needed
				} else break;
			}

		}
	}

	/**
	 * Turns until the nearest enemy fleet arrives times the planet's growth; 0 when no fleet is
	 * heading there.
	 */
	private int growthWhileWaiting(List<Fleet> enemyFleets, Planet homePlanet) {
		List<Fleet> fleetsAttacking = fleetsAttacking(homePlanet, enemyFleets);
		int closestFleet = distanceToClosestFleet(homePlanet, fleetsAttacking);
		return homePlanet.GrowthRate() * closestFleet;
	}

	/**
	 * Sum of each remaining helper's growth over the turns until the first enemy fleet lands.
	 */
	private int futureRescueCapacity(List<Fleet> enemyFleets,
			Planet homePlanet, List<Planet> remainingHomePlanets) {
		List<Fleet> fleetsAttacking = fleetsAttacking(homePlanet, enemyFleets);
		int closestFleet = distanceToClosestFleet(homePlanet, fleetsAttacking);
		int remainingGrowth = 0;
		for(Planet p : remainingHomePlanets) remainingGrowth += p.GrowthRate() * closestFleet;
		return remainingGrowth;
	}

	/**
	 * The helper argument is not used. Example: 30 enemy ships incoming, 12 in garrison and 5 own
	 * incoming gives 13.
	 */
	private int shipsNeededToSave(Planet homePlanet, Planet closest, List<Fleet> enemyFleets, List<Fleet> myFleets) {
		List<Fleet> fleetsAttacking = fleetsAttacking(homePlanet, enemyFleets);
		int neededToSave = ships(fleetsAttacking) - homePlanet.NumShips() - ships(fleetsAttacking(homePlanet, myFleets));
		return neededToSave > 0 ? neededToSave : 0;
	}

	/**
	 * Smallest turns remaining among matching fleets, or 0 when there are none.
	 */
	private int distanceToClosestFleet(Planet planet, List<Fleet> fleetsAttacking) {
		int closestFleet = 0;
		List<Fleet> fleets = fleetsAttacking(planet, fleetsAttacking);
		if(fleets.isEmpty()) return closestFleet;
		closestFleet = fleets.get(0).TurnsRemaining();
		for(Fleet fleet : fleets) if(fleet.TurnsRemaining() < closestFleet) closestFleet = fleet.TurnsRemaining();
		return closestFleet;
	}
	
	int shipsAttacking(Planet homePlanet, List<Fleet> otherFleets) {
		int attacking = 0;
		for(Fleet fleet: fleetsAttacking(homePlanet, otherFleets)) {
			attacking += fleet.NumShips();
		}
		return attacking;
	}
	/**
	 * Matches on destination ID only; owner and source are not checked.
	 */
	List<Fleet> fleetsAttacking(Planet p, List<Fleet> otherFleets) {
		List<Fleet> attacking = new ArrayList<Fleet>();
		for(Fleet fleet: otherFleets) {
			if(fleet.DestinationPlanet() == p.PlanetID()) {
				attacking.add(fleet);
			}
		}
		return attacking;
	}
	/**
	 * Integer.MAX_VALUE when no enemy fleet targets the planet.
	 */
	int distanceOfNearestAttackingFleet(Planet homePlanet) {
		int distance = Integer.MAX_VALUE;
		for(Fleet fleet: fleetsAttacking(homePlanet, EnemyFleets())) {
			if(fleet.TurnsRemaining() < distance) {
				distance = fleet.TurnsRemaining();
			}
		}
		return distance;
	}

	/**
	 * Returns null for an empty collection; on equal distances the first one found wins.
	 */
	private Planet findClosest(Planet planet, Collection<Planet> planets) {
		Planet closest = null;
		for(Planet p : planets) {
			if(closest == null || distance(planet, p) < distance(planet, closest)) 
				closest = p;
		}
		return closest;
	}
	/**
	 * Euclidean distance rounded up, used as the number of turns a trip takes.
	 */
	private int distance(Planet source, Planet destination) {
		double dx = source.X() - destination.X();
		double dy = source.Y() - destination.Y();
		return (int) Math.ceil(Math.sqrt(dx * dx + dy * dy));
	}
	private int numberOfShipsAttacking(Planet planet) {
		int count = 0;
		for(Fleet fleet: EnemyFleets()) {
			if(fleet.DestinationPlanet() == planet.PlanetID())
				count += fleet.NumShips();
		}
		return count;
	}

	/**
	 * Keeps one ship and holds back the incoming enemy ships that growth before the first arrival
	 * will not cover. Example: 40 ships, 30 incoming, 4 turns, growth 5 gives 30-20=10, so 29
	 * spare.
	 */
	private int sparableShips(Planet planet) {
		// long arithmetic: with no attackers the distance is Integer.MAX_VALUE
		long attackingShipsAmount = numberOfShipsAttacking(planet) -
				(long) distanceOfNearestAttackingFleet(planet)*planet.GrowthRate();
		attackingShipsAmount = attackingShipsAmount > 0 ? attackingShipsAmount : 0;
		return planet.NumShips()-1  - (int) attackingShipsAmount;
	}

	/**
	 * Only positive amounts are included, so every key starts with at least one sendable ship.
	 */
	public Map<Planet, Integer> planetsWithSpareFleets() {
		HashMap<Planet, Integer> sparableFleets = new HashMap<Planet, Integer>();
		for(Planet planet: MyPlanets()) {
			if(sparableShips(planet) > 0)
				sparableFleets.put(planet,sparableShips(planet));
		}
		return sparableFleets;		
	}

	public List<Attack> attackOrders(Map<Planet, Integer> planetsToSpareFleets) {
		numberOfTurns++;
		// With exactly one planet each, no enemy fleets and the enemy close, no orders are made;
		// this also keeps enemyIsClose's first-planet lookup from seeing a list other than size
		// one.
		if(EnemyFleets().size() == 0 && EnemyPlanets().size() == 1 && MyPlanets().size() == 1 && enemyIsClose()) {
			return new ArrayList<Attack>();
		}
		this.planetsToSpareFleets = planetsToSpareFleets;
		List<Planet> enemyPlanets = EnemyPlanets();
		List<Planet> neutralPlanets = NeutralPlanets();
		List<Planet> bigPlanets = new ArrayList<Planet>(neutralPlanets);
		// Loops over a copy so neutralPlanets can be edited. Neutrals whose growth is below the
		// truncated average of all planets are dropped, while enemy planets are always kept.
		for(Planet planet : bigPlanets) {
			if(planet.GrowthRate() < averageGrowthRate())
				neutralPlanets.remove(planet);
		}
		enemyPlanets.addAll(neutralPlanets);
		// Highest value first, so the first pass tries better targets before others.
		sortByValue(enemyPlanets,EnemyFleets(),MyFleets());

		// Rescue runs first so defense gets first claim on spare ships before any attack.
		findRescuablePlanets(MyPlanets(), EnemyFleets());
		findAttackablePlanets(enemyPlanets, MyFleets(), EnemyFleets());
		findPlanetsAttackableWithRemainingFederation(enemyPlanets, MyFleets(), EnemyFleets());
		return attacks;
	}
	
	/**
	 * True when some enemy planet lies within a third of the largest
	 * distance between any two planets from our first planet.
	 */
	private boolean enemyIsClose(){
		// Only reached when there is exactly one own planet.
		Planet planet = MyPlanets().iterator().next();
		for(Planet p: EnemyPlanets()){
			if(distance(planet, p) <= maximumDistanceBetweenAnyTwoPlanets() / 3)
				return true;
		}
		return false;
	}
	/**
	 * Scores are recomputed on every comparison, and enemyFleets and myFleets shape only the cost
	 * term.
	 */
	private void sortByValue(List<Planet> enemyPlanets, final List<Fleet> enemyFleets, final List<Fleet> myFleets) {
		Collections.sort(enemyPlanets,  new Comparator<Planet>() {
			@Override
			public int compare(Planet p1, Planet p2) {
				if(value(p1) < value(p2))
					return 1;
				if(value(p1) > value(p2))
					return -1;
				return 0;
			}
			private int value(Planet planet) {
				// Each term is a percentage. Example: nearest spare planet 30 of diameter 120
				// gives 75, growth 3 of 5 gives 60, owner 2 adds 50, cost 20 of 100 subtracts 20,
				// for 165.
				double costRatio = ((double)(planet.NumShips() + shipsAttacking(planet, enemyFleets) - shipsAttacking(planet, myFleets)))/ maxCost();
				double growthRatio = ((double)planet.GrowthRate())/ maxGrowthRate();
				double distanceRatio = ((double)minimumDistanceFromAvailableFederation(planet))/maximumDistanceBetweenAnyTwoPlanets();
				int enemyValue = planet.Owner() == 2 ? 50 : 0;
				int distanceValue = 100 - (int)(100.0*distanceRatio);
				int cost = (int)(100.0 * costRatio);
				int growthValue = (int)(100.0*growthRatio);
				return distanceValue + growthValue + enemyValue - cost;
			}
		});
	
	}
	/**
	 * Same cost formula as the score, taken over every planet; Integer.MIN_VALUE when there are
	 * none.
	 */
	public int maxCost() {
		int cost = Integer.MIN_VALUE;
		for(Planet planet: this.planets) {
			int planetCost = planet.NumShips() + shipsAttacking(planet, EnemyFleets()) - shipsAttacking(planet, MyFleets());
			if(planetCost > cost) cost = planetCost;
		}
		return cost;
	}
	public int maxGrowthRate() {
		int rate = Integer.MIN_VALUE;
		for(Planet planet: this.planets) {
			if(planet.GrowthRate() > rate) rate = planet.GrowthRate();
		}
		return rate;
	}
	/**
	 * Integer division truncates: rates 1, 2, 2 average to 1. An empty planet list throws
	 * ArithmeticException.
	 */
	public int averageGrowthRate() {
		int total = 0;
		for(Planet planet: this.planets) {
			total += planet.GrowthRate();
		}
		return total / this.planets.size();
	}
	/**
	 * Integer.MAX_VALUE when no planet has spare ships left.
	 */
	public int minimumDistanceFromAvailableFederation(Planet target) {
		int distance = Integer.MAX_VALUE;
		for(Planet planet: planetsToSpareFleets.keySet()) {
			if(distance(planet, target)<distance)
				distance = distance(planet, target);
		}
		return distance;
	}
	public int maximumDistanceFromAvailableFederation(Planet target) {
		int distance = Integer.MIN_VALUE;
		for(Planet planet: planetsToSpareFleets.keySet()) {
			if(distance(planet, target)>distance)
				distance = distance(planet, target);
		}
		return distance;
	}
	public int maximumDistanceFromFederationForAnyPlanet() {
		int distance = 0;
		for(Planet planet1: this.planets) {
			for(Planet planet2 : this.MyPlanets()){
				if(distance(planet1, planet2) > distance)
					distance = distance(planet1, planet2);
			}
		}
		return distance;
	}
	/**
	 * Compares every pair of planets; returns 0 with fewer than two planets.
	 */
	public int maximumDistanceBetweenAnyTwoPlanets() {
		int distance = 0;
		for(Planet planet1: this.planets)
			for(Planet planet2 : this.planets){
				if(distance(planet1, planet2) > distance)
					distance = distance(planet1, planet2);
			}
		return distance;
	}


	public int enemyProduction() {
		int prod = 0;
		for (Planet p : EnemyPlanets()) prod += p.GrowthRate();
		return prod;
	}
	public int myProduction() {
		int prod = 0;
		for (Planet p : MyPlanets()) prod += p.GrowthRate();
		return prod;
	}
	public int NumPlanets() {
		return planets.size();
	}
	/**
	 * Relies on IDs matching list positions, which holds for planets built by ParseGameState.
	 */
	public Planet GetPlanet(int planetID) {
		return planets.get(planetID);
	}
	public int NumFleets() {
		return fleets.size();
	}

	public Fleet GetFleet(int fleetID) {
		return fleets.get(fleetID);
	}
	public List<Planet> Planets() {
		return planets;
	}
	public List<Planet> MyPlanets() {
		List<Planet> r = new ArrayList<Planet>();
		for(Planet p : planets)
			if(p.Owner() == 1)
				r.add(p);
		return r;
	}
	public List<Planet> NeutralPlanets() {
		List<Planet> r = new ArrayList<Planet>();
		for(Planet p : planets)
			if(p.Owner() == 0)
				r.add(p);
		return r;
	}
	/**
	 * Any owner of 2 or more counts, though the win and value calculations only treat owner 2
	 * specially.
	 */
	public List<Planet> EnemyPlanets() {
		List<Planet> r = new ArrayList<Planet>();
		for(Planet p : planets)
			if(p.Owner() >= 2)
				r.add(p);
		return r;
	}
	public List<Planet> NotMyPlanets() {
		List<Planet> r = new ArrayList<Planet>();
		for(Planet p : planets)
			if(!(p.Owner()== 1))
				r.add(p);
		return r;
	}
	public List<Fleet> Fleets() {
		List<Fleet> r = new ArrayList<Fleet>();
		for(Fleet f : fleets)
			r.add(f);
		return r;
	}

	public List<Fleet> MyFleets() {
		List<Fleet> r = new ArrayList<Fleet>();
		for(Fleet f : fleets)
			if(f.Owner() == 1)
				r.add(f);
		return r;
	}
	/**
	 * Counts every fleet whose owner is not 1.
	 */
	public List<Fleet> EnemyFleets() {
		List<Fleet> r = new ArrayList<Fleet>();
		for(Fleet f : fleets)
			if(!(f.Owner() == 1))
				r.add(f);
		return r;
	}
	public int Distance(int sourcePlanet, int destinationPlanet) {
		Planet source = planets.get(sourcePlanet);
		Planet destination = planets.get(destinationPlanet);
		double dx = source.X() - destination.X();
		double dy = source.Y() - destination.Y();
		return (int)Math.ceil(Math.sqrt(dx * dx + dy * dy));
	}
	/**
	 * Includes fleets appended by addAttack during the turn.
	 */
	public int totalShips(int playerID) {
		int numShips = 0;
		for(Planet p : planets)
			if(p.Owner() == playerID)
				numShips += p.NumShips();
		for(Fleet f: fleets)
			if(f.Owner()==playerID)
				numShips += f.NumShips();
		return numShips;
	}
	/**
	 * Prints one "source destination ships" line and flushes so the reader gets it at once.
	 */
	public void IssueOrder(int sourcePlanet, int destinationPlanet, int numShips) {
		System.out.println(sourcePlanet + " " + destinationPlanet + " " + numShips);
		System.out.flush();
	}
	public void IssueOrder(Planet source, Planet dest, int numShips) {
		System.out.println(source.PlanetID()+" " + dest.PlanetID()+" " + numShips);
		System.out.flush();
	}
	/**
	 * The "go" line ends this turn's order output.
	 */
	public void FinishTurn() {
		System.out.println("go");
		System.out.flush();
	}

	public boolean IsAlive(int playerID) {
		for(Planet p : planets)
			if(p.Owner() == playerID)
				return true;
		for(Fleet f : fleets)
			if(f.Owner() == playerID)
				return true;
		return false;
	}
	/**
	 * Owner 0 is skipped for planets but every fleet owner is added. Returns 0 for no players.
	 */
	public int Winner() {
		Set<Integer> remainingPlayers = new TreeSet<Integer>();
		for(Planet p : planets)
			if(p.Owner() != 0)
				remainingPlayers.add(p.Owner());
		for(Fleet f : fleets)
			remainingPlayers.add(f.Owner());

		switch (remainingPlayers.size()) {
		case 0:
			return 0;
		case 1:
			// With one player left, that player is returned. -1 means more than one player
			// remains.
			return (Integer)remainingPlayers.toArray()[0];
		default:
			return -1;
		}
	}

	/**
	 * Clears both lists first. A planet line is "P x y owner ships growth" and a fleet line is "F
	 * owner ships source destination total remaining". Text after # is ignored. Returns 0 at the
	 * first bad line, leaving earlier entries loaded, and 1 otherwise.
	 */
	private int ParseGameState(String s) {
		planets.clear();
		fleets.clear();
		int planetID = 0;
		String[] lines = s.split("\n");
		for(int i = 0; i < lines.length; ++i) {
			String line = lines[i];
			int commentBegin = line.indexOf('#');
			if(commentBegin >= 0)
				line = line.substring(0, commentBegin);
			if(line.trim().length() == 0)
				continue;
			// Splitting on a single space means doubled spaces yield empty tokens and fail the
			// count check.
			String[] tokens = line.split(" ");
			if(tokens.length == 0)
				continue;
			if(tokens[0].equals("P")) {
				if(tokens.length != 6)
					return 0;
				double x = Double.parseDouble(tokens[1]);
				double y = Double.parseDouble(tokens[2]);
				int owner = Integer.parseInt(tokens[3]);
				int numShips = Integer.parseInt(tokens[4]);
				int growthRate = Integer.parseInt(tokens[5]);
				// IDs follow the order of P lines from 0, matching list indexes.
				Planet p = new Planet(planetID++, owner, numShips, growthRate, x, y);
				planets.add(p);
			} else if(tokens[0].equals("F")) {
				if(tokens.length != 7)
					return 0;
				int owner = Integer.parseInt(tokens[1]);
				int numShips = Integer.parseInt(tokens[2]);
				int source = Integer.parseInt(tokens[3]);
				int destination = Integer.parseInt(tokens[4]);
				int totalTripLength = Integer.parseInt(tokens[5]);
				int turnsRemaining = Integer.parseInt(tokens[6]);
				Fleet f = new Fleet(owner, numShips, source, destination, totalTripLength, turnsRemaining);
				fleets.add(f);
			} else {
				return 0;
			}
		}
		return 1;
	}

	/**
	 * Appends one line to runlog.txt in the working directory, opening and closing it on each
	 * call; write errors are ignored.
	 */
	public static void log(String message) {
		try {
			// Create file 
			FileWriter fstream = new FileWriter("runlog.txt",true);
			BufferedWriter out = new BufferedWriter(fstream);
			out.write(message);
			out.newLine();
			//Close the output stream
			out.close();
		} catch (IOException e) {
		}
	}
}
