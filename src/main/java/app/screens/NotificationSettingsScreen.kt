/*
 * Declares the argument-free destination for notification settings, reached by
 * "setting_notifications". It uses the default transition style and renders
 * SettingsNotificationsScreen with the scope's navigator.
 */
package app.screens

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.settings.notifications.SettingsNotificationsScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

object NotificationSettingsScreen : AppScreen<Unit>, DestinationSpec<Unit>, DirectionDestinationSpec {

    override val baseRoute = "setting_notifications"

    override val route = "setting_notifications"

    override val arguments: List<NamedNavArgument> get() = emptyList()

    override val deepLinks: List<NavDeepLink> get() = emptyList()

    override val style: DestinationStyle get() = DestinationStyle.Default

    /**
     * No arguments are defined, so the bundle is ignored and Unit is returned.
     */
    override fun argsFrom(bundle: Bundle?) = Unit

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The navigator comes from the destination scope, so the content navigates through the
        // same controller that displayed it.
        SettingsNotificationsScreen(destinationsNavigator)
    }
}
