/*
 * Declares the feed_settings navigation graph with FeedSettingsScreen as its sole destination and
 * start route, and no nested graphs.
 */
package feed.ui

import app.feed.screens.FeedSettingsScreen
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route

object FeedSettingsNavGraph : NavGraphSpec {

  private val destinations = listOf<DestinationSpec<*>>(FeedSettingsScreen)
  /**
   * Keyed by each destination's route; a duplicate route would keep the later destination.
   */
  override val destinationsByRoute: Map<String, DestinationSpec<*>> =
    destinations.associateBy(DestinationSpec<*>::route)

  override val startRoute: Route =
    destinations.first()

  override val nestedNavGraphs: List<NavGraphSpec> =
    listOf()

  override val route: String = "feed_settings"
}
