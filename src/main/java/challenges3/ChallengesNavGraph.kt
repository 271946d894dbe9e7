/*
 * Registers the challenges root screen as the only destination, and start route, of a navigation
 * graph with route "challenges" and no nested graphs.
 */
package challenges3

import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route
import app.challenges.ChallengesScreen

/**
 * The navigation graph for the Challenges feature of the app.
 */
object ChallengesNavGraph : NavGraphSpec {
	override val route = "challenges"

	private val startDestination = ChallengesScreen

	override val startRoute: Route = startDestination

	/**
	 * The single start destination is keyed by its own route, so a lookup by that route returns
	 * it.
	 */
	override val destinationsByRoute: Map<String, DestinationSpec<*>> = listOf(startDestination)
		.associateBy { it.route }

	override val nestedNavGraphs: List<NavGraphSpec>
		get() = emptyList()
}
