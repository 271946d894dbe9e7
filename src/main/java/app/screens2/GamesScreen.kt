package app.screens2

import android.os.Bundle
import androidx.compose.runtime.Composable
import com.selmenix.games.ui.GamesNavRoute
import s5.NamedNavArgument
import s5.NavDeepLink
import t50.require
import u50.DestinationScope
import v50.DestinationStyle
import v50.Direction

/**
 * Takes no arguments, so the object is its own Direction and route equals baseRoute.
 */
object GamesScreen: ScreenDestination<Unit>, Direction {
    override val baseRoute: String = "games_screen"
    override val route: String = baseRoute

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val style: DestinationStyle = DestinationStyle.Default

    /**
     * Nothing to read, so the bundle is ignored, null or not.
     */
    override fun argsFrom(bundle: Bundle?) = Unit

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Every handler passed to GamesNavRoute comes from this one container.
        val dependenciesContainer = buildDependencies()
        GamesNavRoute(
            navigator = destinationsNavigator,
            onGamesHomeLeagueActions = dependenciesContainer.require(),
            onGamesHomeGameActions = dependenciesContainer.require(),
            onAppRewardState = dependenciesContainer.require(),
            onLeagueActions = dependenciesContainer.require(),
            onLorroLixActions = dependenciesContainer.require(),
            onGameActions = dependenciesContainer.require(),
            onTimelineStringHandler = dependenciesContainer.require(),
            onFaqsActions = dependenciesContainer.require(),
        )
    }
}
