/*
 * Registers a parameterless destination under the fixed route "feed_notifications_screen". When
 * shown, it pulls two callbacks out of the navigation dependencies and hands them, with the
 * navigator, to the feature's notifications composable.
 */
package app.feed.screens

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import callback.DismissCallback
import callback.StringCallback
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/**
 * Holds the routing location(s) and navigation graph setup for the feed notifications screen.
 *
 * @property route the route of the feed notifications screen
 */
internal object FeedNotificationsScreen : FeedDestination<Unit>, DirectionDestinationSpec {
    override val style: DestinationStyle = DestinationStyle.Default

    override val baseRoute: String = "feed_notifications_screen"

    override val route: String = "feed_notifications_screen"

    override val arguments: List<NamedNavArgument> = emptyList()

    override val deepLinks: List<NavDeepLink> = emptyList()

    /**
     * Returns Unit for any bundle, including null, because the destination carries no arguments to
     * read.
     */
    override fun argsFrom(bundle: Bundle?) = Unit

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Both callbacks below are resolved from this container by the type requested, so each
        // must be provided for this destination before it is composed.
        val dependencies = buildDependencies()
        val dismissCallback: DismissCallback = dependencies.require()
        val snackbarCallback: StringCallback = dependencies.require()
        com.selmenix.features.feed.notifications.FeedNotificationsScreen(
            component = destinationsNavigator,
            dismissCallback = dismissCallback,
            snackbarCallback = snackbarCallback
        )
    }
}
