/*
 * Declares the argument-free profile settings destination, reached by "profile_settings_screen",
 * with the ProfileTransitionProvider style. The imported screen is aliased as
 * ProfileSettingsContent to avoid clashing with this object's name. It receives the navigator and
 * a NoArgAction looked up from the destination's dependencies.
 */
package app.screens

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.callbacks.NoArgAction
import app.profile.ProfileSettingsScreen as ProfileSettingsContent
import app.profile.ProfileTransitionProvider
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

object ProfileSettingsScreen : AppScreen<Unit>, DestinationSpec<Unit>, DirectionDestinationSpec {

    override val baseRoute = "profile_settings_screen"

    override val route = "profile_settings_screen"

    override val arguments: List<NamedNavArgument> get() = emptyList()

    override val deepLinks: List<NavDeepLink> get() = emptyList()

    /**
     * A custom style, so transitions here differ from the default screens.
     */
    override val style: DestinationStyle get() = ProfileTransitionProvider

    override fun argsFrom(bundle: Bundle?) = Unit

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The NoArgAction must be among the provided dependencies for require to find it.
        val dependencies = buildDependencies()
        ProfileSettingsContent(
            destinationsNavigator,
            dependencies.require<NoArgAction>(),
        )
    }
}
