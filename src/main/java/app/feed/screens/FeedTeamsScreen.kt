package app.feed.screens

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import feed.teams.FeedTeamsNavArgs
import feed.ui.NavArgsFactory

/**
 * A destination for the Feed teams screen.
 *
 */
public object FeedTeamsScreen : FeedDestination<FeedTeamsNavArgs> {
    /**
     * Defines the teams destination with two optional boolean query arguments, isEditable and
     * showDescription, both defaulting to false. Incoming arguments are read either from a Bundle,
     * failing if either flag is absent, or from a SavedStateHandle through NavArgsFactory.
     * Outgoing routes are built by invoke or teamsRoute, which serialize each flag with the
     * boolean nav type. Content forwards straight to the feature's teams composable.
     */
    override val style: DestinationStyle = DestinationStyle.Default

    override val baseRoute: String = "feed_teams_screen"

    /**
     * Query-style placeholders let callers omit either flag, in which case the declared default of
     * false applies.
     */
    override val route: String = "$baseRoute?isEditable={isEditable}&showDescription={showDescription}"

    override val arguments: List<NamedNavArgument> = listOf(
        navArgument("isEditable") {
            type = DestinationsBooleanNavType
            defaultValue = false
        },
        navArgument("showDescription") {
            type = DestinationsBooleanNavType
            defaultValue = false
        },
    )

    override val deepLinks: List<NavDeepLink> = emptyList()

    /**
     * Throws when the nav type yields no value for a flag, rather than falling back to false here.
     */
    override fun argsFrom(bundle: Bundle?): FeedTeamsNavArgs {
        val isEditable = DestinationsBooleanNavType.safeGet(bundle, "isEditable")
            ?: throw RuntimeException("'isEditable' argument is not mandatory and not nullable but was not present!")
        val showDescription = DestinationsBooleanNavType.safeGet(bundle, "showDescription")
            ?: throw RuntimeException("'showDescription' argument is not mandatory and not nullable but was not present!")
        return FeedTeamsNavArgs(
            isEditable = isEditable,
            showDescription = showDescription,
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): FeedTeamsNavArgs =
        NavArgsFactory.fromSavedStateHandle(FeedTeamsNavArgs::class.java, savedStateHandle)

    /**
     * Writes "feed_teams_screen" literally instead of using baseRoute, so that literal must be
     * kept equal to baseRoute for built routes to match the declared pattern.
     */
    override fun invoke(navArgs: FeedTeamsNavArgs): Direction = Direction(
        "feed_teams_screen?isEditable=" + DestinationsBooleanNavType.serializeValue(navArgs.isEditable) +
            "&showDescription=" + DestinationsBooleanNavType.serializeValue(navArgs.showDescription)
    )

    /**
     * Builds the same query string as invoke but takes only isEditable from the caller. For
     * example, teamsRoute(true) produces the route for FeedTeamsNavArgs(isEditable = true,
     * showDescription = false).
     */
    public fun teamsRoute(
        isEditable: Boolean,
    ): Direction {
        // showDescription is always sent as false
        val showDescription: Boolean? = false
        return Direction(
            "feed_teams_screen?isEditable=" + DestinationsBooleanNavType.serializeValue(isEditable) +
                "&showDescription=" + DestinationsBooleanNavType.serializeValue(showDescription)
        )
    }

    @Composable
    override fun DestinationScope<FeedTeamsNavArgs>.Content() {
        feed.teams.FeedTeamsScreen.Content()
    }
}
