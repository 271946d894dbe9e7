/*
 * Declares the competitions screen as a navigation destination whose two Boolean flags travel as
 * query parameters. invoke and competitionsRoute write the flags into a route string. argsFrom
 * reads them back from a Bundle or a SavedStateHandle, and Content draws CompetitionSettings.
 */
package app.feed.screens

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import app.competition.state.CompetitionNavArgs
import app.competition.state.CompetitionSettings
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import feed.ui.NavArgsFactory

/**
 * The destination of the feed competitions screen. Its two flags are optional query parameters
 * read by FeedCompetitionsViewModel from the saved state.
 */
object FeedCompetitionsRoute : FeedDestination<CompetitionNavArgs> {
    override val style: DestinationStyle = DestinationStyle.Default

    override val baseRoute: String = "feed_competitions_screen"

    /**
     * The brace placeholders must match the navArgument names below and the keys that argsFrom
     * reads, or the flags never reach the screen.
     */
    override val route: String = "$baseRoute?isEditable={isEditable}&showDescription={showDescription}"

    override val arguments: List<NamedNavArgument> = listOf(
        navArgument("isEditable") {
            type = DestinationsBooleanNavType
            // A link that leaves out this flag gets true, and showDescription's default matches
            // it.
            defaultValue = true
        },
        navArgument("showDescription") {
            type = DestinationsBooleanNavType
            defaultValue = true
        },
    )

    override val deepLinks: List<NavDeepLink> = emptyList()

    /**
     * safeGet gives null for a missing key, and the elvis turns that into true, the same default
     * that arguments declares, so both paths agree.
     */
    override fun argsFrom(bundle: Bundle?): CompetitionNavArgs = CompetitionNavArgs(
        isEditable = DestinationsBooleanNavType.safeGet(bundle, "isEditable") ?: true,
        showDescription = DestinationsBooleanNavType.safeGet(bundle, "showDescription") ?: true,
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): CompetitionNavArgs =
        NavArgsFactory.fromSavedStateHandle(CompetitionNavArgs::class.java, savedStateHandle)

    override fun invoke(navArgs: CompetitionNavArgs): Direction =
        competitionsRoute(navArgs.isEditable, navArgs.showDescription)

    /**
     * Writes both query parameters every time, in the template's order. For example, isEditable =
     * false and showDescription = true give the base route, then isEditable set to false's
     * serialised form, then showDescription set to true's.
     */
    fun competitionsRoute(isEditable: Boolean, showDescription: Boolean): Direction = Direction(
        baseRoute + "?isEditable=" + DestinationsBooleanNavType.serializeValue(isEditable) +
            "&showDescription=" + DestinationsBooleanNavType.serializeValue(showDescription)
    )

    @Composable
    override fun DestinationScope<CompetitionNavArgs>.Content() {
        // Content ignores the navigation args here, and CompetitionSettings takes no parameters.
        CompetitionSettings()
    }
}
