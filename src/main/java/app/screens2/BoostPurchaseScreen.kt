/*
 * Describes the destination for buying a boost: a fixed route pattern with three required path
 * arguments, the nav type that reads and writes each one, and how they are rebuilt into a
 * BoostPurchaseScreenNavArgs. invoke writes the values into a route string, the navigation library
 * matches that string against route, and either argsFrom overload reads the values back through
 * the same nav types. If any one of the three cannot be read, argsFrom throws instead of building
 * a partial argument object.
 */
package app.screens2

import android.os.Bundle
import androidx.compose.runtime.Composable
import ixtatro.BoostPurchaseScreenNavArgs
import com.selmenix.games.ui.boosts.boostpurchase.BoostPurchaseScreen as BoostPurchaseRoute
import app.navigation.SerializedNavTypes.serializedNavType as BonusLevelNavType
import app.navigation.ScreenTypeNavTypes.screenTypeNavType as ScreenTypeNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import transition2.TransitionSpecs as BoostPurchaseStyle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle

object BoostPurchaseScreen : ScreenDestination<BoostPurchaseScreenNavArgs> {
    override val baseRoute: String = "boost_purchase_screen"
    /**
     * All three values are path segments, so none is optional; a route string that lacks one does
     * not match this pattern.
     */
    override val route: String = "$baseRoute/{lorroLixId}/{screenType}/{bonusLevel}"

    /**
     * Each argument's name must equal its placeholder in route and the key that both argsFrom
     * methods read.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("lorroLixId") {
                type = DestinationsStringNavType
            },
            navArgument("screenType") {
                type = ScreenTypeNavType
            },
            navArgument("bonusLevel") {
                type = BonusLevelNavType
            },
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val style: DestinationStyle = BoostPurchaseStyle

    /**
     * Reads from a Bundle, which may itself be null; a value that safeGet cannot supply becomes a
     * RuntimeException naming that argument.
     */
    override fun argsFrom(bundle: Bundle?) =
        BoostPurchaseScreenNavArgs(
            lorroLixId = DestinationsStringNavType.safeGet(bundle, "lorroLixId")
                    ?: throw RuntimeException("'lorroLixId' argument is mandatory, but was not present!"),
            screenType = ScreenTypeNavType.safeGet(bundle, "screenType")
                    ?: throw RuntimeException("'screenType' argument is mandatory, but was not present!"),
            bonusLevel = BonusLevelNavType.safeGet(bundle, "bonusLevel")
                    ?: throw RuntimeException("'bonusLevel' argument is mandatory, but was not present!"),
        )

    /**
     * Applies the same mandatory checks to values held in a SavedStateHandle, so both ways of
     * reading give the same NavArgs or the same failure.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle) =
        BoostPurchaseScreenNavArgs(
            lorroLixId = DestinationsStringNavType.get(savedStateHandle, "lorroLixId")
                    ?: throw RuntimeException("'lorroLixId' argument is mandatory, but was not present!"),
            screenType = ScreenTypeNavType.get(savedStateHandle, "screenType")
                    ?: throw RuntimeException("'screenType' argument is mandatory, but was not present!"),
            bonusLevel = BonusLevelNavType.get(savedStateHandle, "bonusLevel")
                    ?: throw RuntimeException("'bonusLevel' argument is mandatory, but was not present!"),
        )

    /** Fills the three path segments of route, each written by the nav type that reads it back. */
    override fun invoke(navArgs: BoostPurchaseScreenNavArgs): Direction = Direction(
        "$baseRoute/${DestinationsStringNavType.serializeValue("lorroLixId", navArgs.lorroLixId)}" +
            "/${ScreenTypeNavType.serializeValue(navArgs.screenType)}/${BonusLevelNavType.serializeValue(navArgs.bonusLevel)}"
    )

    @Composable
    override fun DestinationScope<BoostPurchaseScreenNavArgs>.Content() {
        // Only the navigator is passed on here; the parsed arguments are not handed to the route.
        BoostPurchaseRoute(
                navigator = destinationsNavigator,
        )
    }
}
