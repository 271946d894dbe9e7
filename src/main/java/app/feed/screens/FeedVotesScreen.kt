package app.feed.screens

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import navtypes.VoteSourceNavType
import app.feed.VoteSource
import app.feed.votes.FeedVotesNavArgs
import feed.ui.NavArgsFactory
import app.feed.votes.ScreenTransitions
import app.feed.votes.VotesNavigationScreen

/**
 * A destination for the Feed votes screen.
 *
 */
public object FeedVotesScreen : FeedDestination<FeedVotesNavArgs> {
    /**
     * Defines the votes destination, whose path carries two mandatory arguments: a string sourceId
     * and a VoteSource decoded by VoteSourceNavType. Outgoing routes come from votesRoute, which
     * invoke also calls, so both serialize the arguments the same way. Incoming arguments are read
     * from a Bundle, failing when either is missing, or from a SavedStateHandle through
     * NavArgsFactory. Transitions come from ScreenTransitions rather than the default style.
     */
    override val style: DestinationStyle = ScreenTransitions

    override val baseRoute: String = "feed_votes_screen"

    /**
     * Neither path placeholder declares a default, so both segments must be present for a route to
     * match this pattern.
     */
    override val route: String = "$baseRoute/{sourceId}/{source}"

    /** The route as the back stack holds it (its placeholders unfilled). */
    val votesRoutePattern: String get() = route

    override val arguments: List<NamedNavArgument> = listOf(
        navArgument("sourceId") {
            type = DestinationsStringNavType
        },
        navArgument("source") {
            type = VoteSourceNavType
        },
    )

    override val deepLinks: List<NavDeepLink> = emptyList()

    override fun argsFrom(bundle: Bundle?): FeedVotesNavArgs {
        val sourceId = DestinationsStringNavType.safeGet(bundle, "sourceId")
            ?: throw RuntimeException("'sourceId' argument is mandatory, but was not present!")
        val source = VoteSourceNavType.safeGet(bundle, "source")
            ?: throw RuntimeException("'source' argument is mandatory, but was not present!")
        return FeedVotesNavArgs(
            sourceId = sourceId,
            source = source,
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): FeedVotesNavArgs =
        NavArgsFactory.fromSavedStateHandle(FeedVotesNavArgs::class.java, savedStateHandle)

    /**
     * Delegating keeps invoke and votesRoute producing identical strings for the same arguments.
     */
    override fun invoke(navArgs: FeedVotesNavArgs): Direction = votesRoute(navArgs.sourceId, navArgs.source)

    public fun votesRoute(
        sourceId: String,
        source: VoteSource,
    ): Direction {
        // The string nav type receives the argument name along with the value. For example,
        // votesRoute("42", source) gives "feed_votes_screen/", then the serialized "42", a slash,
        // and the serialized source.
        val serializedSourceId = DestinationsStringNavType.serializeValue("sourceId", sourceId)
        // The literal prefix must stay equal to baseRoute, and the segment order must follow
        // route, with sourceId first and then source.
        return Direction("feed_votes_screen/" + serializedSourceId + "/" + VoteSourceNavType.serializeValue(source))
    }

    @Composable
    override fun DestinationScope<FeedVotesNavArgs>.Content() {
        VotesNavigationScreen(destinationsNavigator)
    }
}
