/*
 * Defines a destination whose two arguments are query parameters rather than path segments, so the
 * bare base route also matches. Declared defaults of an empty id and false stand in for anything
 * the caller leaves out. The saved-state reader repeats those defaults, while the Bundle reader
 * throws when a value is still missing. invoke always writes both parameters, and Content passes
 * them on to the tab screen.
 */
package app.screens2

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.pager.ui.TabScreenContent
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle

object GamesBoostViewScreen: ScreenDestination<GamesBoostViewScreen.NavArgs> {
    override val baseRoute = "games_boost_view"

    /**
     * Callers may pass either argument, both, or neither; with neither, lorroLixId falls to its
     * empty default and shouldAnimate to false.
     */
    override val route: String = "$baseRoute?lorroLixId={lorroLixId}&shouldAnimate={shouldAnimate}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("lorroLixId") {
                type = DestinationsStringNavType
                defaultValue = ""
            },
            navArgument("shouldAnimate") {
                type = DestinationsBooleanNavType
                defaultValue = false
            }
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    /**
     * Expects the declared defaults to be present in the Bundle already; a key that is still
     * absent throws here instead of taking a default.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            lorroLixId = DestinationsStringNavType.safeGet(bundle, "lorroLixId")
                ?: throw RuntimeException("'lorroLixId' argument is not mandatory and not nullable but was not present!"),
            shouldAnimate = DestinationsBooleanNavType.safeGet(bundle, "shouldAnimate")
                ?: throw RuntimeException("'shouldAnimate' argument is not mandatory and not nullable but was not present!")
        )
    }

    override val style: DestinationStyle = DestinationStyle.Default

    /**
     * Uses the same fallbacks as arguments and NavArgs, so these three places must change
     * together.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        lorroLixId = DestinationsStringNavType.get(savedStateHandle, "lorroLixId") ?: "",
        shouldAnimate = DestinationsBooleanNavType.get(savedStateHandle, "shouldAnimate") ?: false
    )

    /**
     * Example: NavArgs(lorroLixId = x, shouldAnimate = true) gives games_boost_view?lorroLixId=
     * followed by the serialized x, then &shouldAnimate=true.
     */
    override fun invoke(navArgs: NavArgs): Direction = Direction(
        "$baseRoute?lorroLixId=${DestinationsStringNavType.serializeValue("lorroLixId", navArgs.lorroLixId)}" +
            "&shouldAnimate=${DestinationsBooleanNavType.serializeValue(navArgs.shouldAnimate)}"
    )

    data class NavArgs(
        val lorroLixId: String = "",
        val shouldAnimate: Boolean = false,
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val args = navArgs
        // The id becomes the tab content's key, and the animate flag becomes its scrollable
        // setting.
        TabScreenContent(
            key = args.lorroLixId,
            scrollable = args.shouldAnimate
        )
    }
}
