/*
 * Defines an argument-free destination for the games section that also serves as its own
 * Direction, so navigating to it needs no parameters. Content builds a dependency container and
 * takes eight action handlers from it for the games navigation route.
 */
package app.screens2

import android.os.Bundle
import androidx.compose.runtime.Composable
import com.selmenix.games.ui.GamesNavRoute
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import androidx.lifecycle.SavedStateHandle

object GamesScreen: ScreenDestination<Unit>, Direction {
    override val baseRoute: String = "games_screen"
    /**
     * With no arguments, the route is just the base name.
     */
    override val route: String = baseRoute

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val style: DestinationStyle = DestinationStyle.Default

    /**
     * Both readers return Unit because there is nothing to parse.
     */
    override fun argsFrom(bundle: Bundle?) = Unit

    override fun argsFrom(savedStateHandle: SavedStateHandle) = Unit

    /**
     * Returning the object itself lets a navigator be handed GamesScreen directly.
     */
    override fun invoke(navArgs: Unit): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependenciesContainer = buildDependencies()
        // Each handler is looked up by its parameter type through require(), so the container must
        // supply an entry for all eight types.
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
