/*
 * Defines the shop destination, which takes no arguments, and renders the shop content with its
 * navigation callbacks. Its route is its base route, argsFrom returns Unit, and Content pulls each
 * callback from the dependencies built for the scope.
 */
package app.navigation4

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.shop4.ShopContent
import callbacks.DismissAction
import callbacks.RewardsStateCallback
import callbacks.SelectionCallback
import callbacks.StringAction
import callbacks.StringCallback
import callbacks.VoidAction
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

object ShopScreen : ScreenDestination<Unit>, DirectionDestinationSpec {
    /**
     * Returns Unit for any bundle, including null, since there is nothing to parse.
     */
    override fun argsFrom(bundle: Bundle?) = Unit
    /**
     * With no arguments, the route has no placeholders and equals baseRoute.
     */
    override val route: String
        get() = baseRoute
    override val baseRoute: String
        get() = "shop_screen"
    override val deepLinks: List<NavDeepLink>
        get() = listOf()
    override val arguments: List<NamedNavArgument>
        get() = listOf()
    override val style: DestinationStyle
        get() = DestinationStyle.Default

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Each require call below selects a callback by its type, so every one of these six types
        // must be present in this container.
        val dependencies = buildDependencies()

        ShopContent(
            openOTP = dependencies.require<SelectionCallback>(),
            openCollectionDetails = dependencies.require<StringAction>(),
            openRewards = dependencies.require<RewardsStateCallback>(),
            openZalnoNia = dependencies.require<VoidAction>(),
            openPrivateProfile = dependencies.require<DismissAction>(),
            openBundle = dependencies.require<StringCallback>()
        )
    }
}
