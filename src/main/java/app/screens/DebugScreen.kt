/*
 * Declares the argument-free debug destination, reached by "debug_screen", with the default style.
 * It renders the imported debug composable, which is aliased as DebugScreen2 so its name does not
 * clash with this object.
 */
package app.screens

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import app.debug2.DebugScreen as DebugScreen2

object DebugScreen : AppScreen<Unit>, DestinationSpec<Unit>, DirectionDestinationSpec {

    override val baseRoute = "debug_screen"

    override val route = "debug_screen"

    override val arguments: List<NamedNavArgument> get() = emptyList()

    override val deepLinks: List<NavDeepLink> get() = emptyList()

    override val style: DestinationStyle get() = DestinationStyle.Default

    /**
     * There are no arguments, so any bundle, including null, yields Unit.
     */
    override fun argsFrom(bundle: Bundle?) = Unit

    @Composable
    override fun DestinationScope<Unit>.Content() {
        DebugScreen2()
    }
}
