/*
 * Declares the argument-free private profile destination, reached by "profile_screen". It uses the
 * custom PrivateProfileTransitions style. When shown, it builds the dependency set for this
 * destination and pulls six callback and listener objects out of it by type. Those objects go,
 * together with the navigator, into PrivateProfileScreen.
 */
package app.screens

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.callbacks.NoArgAction
import app.callbacks.PairAction
import app.callbacks.ResultAction
import app.callbacks.StringAction
import app.callbacks.StringListener
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import listeners.Listener
import privateprofile.ui.PrivateProfileScreen
import privateprofile.ui.PrivateProfileTransitions

object ProfileScreen : AppScreen<Unit>, DestinationSpec<Unit>, DirectionDestinationSpec {

    override val baseRoute = "profile_screen"

    override val route = "profile_screen"

    override val arguments: List<NamedNavArgument> get() = emptyList()

    override val deepLinks: List<NavDeepLink> get() = emptyList()

    /**
     * Replaces the default enter and exit animations with the profile-specific style.
     */
    override val style: DestinationStyle get() = PrivateProfileTransitions

    override fun argsFrom(bundle: Bundle?) = Unit

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Each require call below looks up one type in this set. Every listed type must therefore
        // have been provided to the navigation host, and the positional order must match
        // PrivateProfileScreen's parameters.
        val dependencies = buildDependencies()
        PrivateProfileScreen(
            destinationsNavigator,
            dependencies.require<StringListener>(),
            dependencies.require<ResultAction>(),
            dependencies.require<PairAction>(),
            dependencies.require<StringAction>(),
            dependencies.require<NoArgAction>(),
            dependencies.require<Listener>(),
        )
    }
}
