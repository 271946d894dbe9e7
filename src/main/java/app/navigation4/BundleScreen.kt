/*
 * Describes the bundle screen as a navigation destination. It parses its three arguments from a
 * Bundle or from saved state, builds routes from typed values, and shows the rewards UI. Both
 * argsFrom overloads end in the Bundle parser, and invoke and routeFor produce paths that match
 * the ROUTE pattern.
 */
package app.navigation4

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import bundle.BundleArgs as BundleScreenArgs
import app.rewards.ui.RewardsRoute
import app.rewards.ui.RewardsTransitions
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object BundleScreen : ScreenDestination<BundleScreenArgs>{
    /**
     * boxId and origin are path segments, so both must be present, while isDeeplink is a query
     * parameter that arguments declares with a default.
     */
    const val ROUTE = "bundle_screen/{boxId}/{origin}?isDeeplink={isDeeplink}"
    val STYLE = RewardsTransitions
    /**
     * Each absent key, isDeeplink included, raises a RuntimeException that names the key.
     */
    override fun argsFrom(bundle: Bundle?): BundleScreenArgs {
        return BundleScreenArgs(
            boxId = DestinationsStringNavType.safeGet(bundle, "boxId")
                ?:throw RuntimeException("'boxId' argument is mandatory, but was not present!"),
            origin = DestinationsStringNavType.safeGet(bundle, "origin")
                ?:throw RuntimeException("'origin' argument is mandatory, but was not present!"),
            isDeeplink = DestinationsBooleanNavType.safeGet(bundle, "isDeeplink")
                ?:throw RuntimeException("'isDeeplink' argument is not mandatory and not nullable but was not present!")
        )
    }
    /**
     * Copies every saved-state key and value into a new Bundle, so the same parsing and
     * missing-key rules apply.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): BundleScreenArgs =
        argsFrom(bundleOf(*savedStateHandle.keys().map { it to savedStateHandle.get<Any?>(it) }.toTypedArray()))

    override fun invoke(navArgs: BundleScreenArgs): Direction = routeFor(navArgs.boxId, navArgs.origin, navArgs.isDeeplink)

    override val route: String
        get() = ROUTE
    override val deepLinks: List<NavDeepLink>
        get() = listOf()
    override val arguments: List<NamedNavArgument>
        get() = listOf<NamedNavArgument>(
            navArgument("boxId") {
                type = DestinationsStringNavType
            },
            navArgument("origin") {
                type = DestinationsStringNavType
            },
            navArgument("isDeeplink") {
                type = DestinationsBooleanNavType
                // This default lets the route resolve when the isDeeplink query parameter is left
                // out.
                defaultValue = false
            }
        )
    /**
     * routeFor starts every Direction with this value, so it must stay equal to the start of
     * ROUTE.
     */
    override val baseRoute: String
        get() = "bundle_screen"
    override val style: DestinationStyle
        get() = STYLE
    fun routeFor(
        boxId: String,
        origin: String,
        isDeeplink: Boolean
    ): Direction {
        val boxIdARg = DestinationsStringNavType.serializeValue("boxId", boxId)
        val originARg = DestinationsStringNavType.serializeValue("origin", origin)
        val isDeeplinkARg = DestinationsBooleanNavType.serializeValue(isDeeplink)
        // With serialized values b, o and d this yields bundle_screen/b/o?isDeeplink=d, the
        // concrete form of ROUTE.
        return Direction("$baseRoute/$boxIdARg/$originARg?isDeeplink=${isDeeplinkARg}")
    }

    @Composable
    override fun DestinationScope<BundleScreenArgs>.Content() {
        val data = navArgs
        RewardsRoute(destinationsNavigator)
    }
}
