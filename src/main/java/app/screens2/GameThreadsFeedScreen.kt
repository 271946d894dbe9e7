/*
 * Defines the destination for one game's feed, keyed by a single required gameId path segment.
 * buildRoute writes the id into the route, invoke delegates to it, and argsFrom reads the id back
 * from a Bundle or saved state and throws if it is absent. Content takes the id from navArgs,
 * pulls four callbacks from a dependency container, and passes them all to the feed screen.
 */
package app.screens2

import android.os.Bundle
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navigation.require
import app.games.status.GamesScreen as GameThreadsFeed
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object GameThreadsFeedScreen: ScreenDestination<GameThreadsFeedScreen.NavArgs> {
    override val baseRoute: String = "game_threads_feed_screen"
    override val route: String = "$baseRoute/{gameId}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("gameId") {
            type = DestinationsStringNavType
        })

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val style: DestinationStyle = DestinationStyle.Default

    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            gameId = DestinationsStringNavType.safeGet(bundle, "gameId")
                ?: throw RuntimeException("'gameId' argument is mandatory, but was not present!")
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        gameId = DestinationsStringNavType.get(savedStateHandle, "gameId")
            ?: throw RuntimeException("'gameId' argument is mandatory, but was not present!")
    )

    /**
     * Delegates to buildRoute, so callers that hold only an id can navigate without first building
     * a NavArgs.
     */
    override fun invoke(navArgs: NavArgs): Direction = buildRoute(navArgs.gameId)

    fun buildRoute(gameId: String): Direction {
        // Example: buildRoute(id) gives game_threads_feed_screen/ followed by the serialized id,
        // which fills the {gameId} placeholder in route.
        return Direction("$baseRoute/${DestinationsStringNavType.serializeValue("gameId", gameId)}")
    }

    data class NavArgs(
        val gameId: String,
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val dependenciesContainer = buildDependencies()
        val gameId = navArgs.gameId
        /**
         * Each require() call looks up an entry of its parameter's type in the container built
         * above, so the container must hold a match for all four callbacks.
         */
        GameThreadsFeed(
            navigator = destinationsNavigator,
            gameId = gameId,
            openPrivateProfile = dependenciesContainer.require(),
            openPublicProfile = dependenciesContainer.require(),
            openOtp = dependenciesContainer.require(),
            openVotes = dependenciesContainer.require(),
        )
    }
}
