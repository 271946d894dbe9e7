/*
 * Declares an argument-free navigation destination, reached by the route "setting_blocked_users",
 * that shows BlockedUsersHost with the default transition style.
 */
package app.screens

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.blockedusers.BlockedUsersHost
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

object BlockedUsersScreen : AppScreen<Unit>, DestinationSpec<Unit>, DirectionDestinationSpec {

    override val baseRoute = "setting_blocked_users"

    /**
     * Identical to baseRoute because the destination has no arguments to append as placeholders.
     */
    override val route = "setting_blocked_users"

    override val arguments: List<NamedNavArgument> get() = emptyList()

    override val deepLinks: List<NavDeepLink> get() = emptyList()

    override val style: DestinationStyle get() = DestinationStyle.Default

    /**
     * With no arguments to read, the bundle is ignored, even when it is null.
     */
    override fun argsFrom(bundle: Bundle?) = Unit

    @Composable
    override fun DestinationScope<Unit>.Content() {
        BlockedUsersHost()
    }
}
