/*
 * Declares the argument-free destination for the odd-format setting, reached by
 * "setting_odd_format", with the default style. Its content is OddFormatRoute, which receives the
 * scope's navigator.
 */
package app.screens

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.settings.oddformat.OddFormatRoute
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

object OddFormatSettingScreen : AppScreen<Unit>, DestinationSpec<Unit>, DirectionDestinationSpec {

    override val baseRoute = "setting_odd_format"

    /**
     * Equal to baseRoute since nothing is appended for arguments.
     */
    override val route = "setting_odd_format"

    override val arguments: List<NamedNavArgument> get() = emptyList()

    override val deepLinks: List<NavDeepLink> get() = emptyList()

    override val style: DestinationStyle get() = DestinationStyle.Default

    override fun argsFrom(bundle: Bundle?) = Unit

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Passes the navigator in so the route composable can trigger its own navigation.
        OddFormatRoute(destinationsNavigator)
    }
}
