package app.feed.screens

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/**
 * The route definition for the feed settings screen.
 *
 * @property route the route associated with this screen
 * @property arguments the navigation arguments passed to this screen
 * @property deepLinks the deep links associated with this screen
 */
internal object FeedSettingsScreen : FeedDestination<Unit>, DirectionDestinationSpec {
    override val style: DestinationStyle = DestinationStyle.Default
    override val baseRoute = "feed_settings_screen"
    /**
     * Derived from baseRoute so the two cannot drift; no placeholders because there are no
     * arguments.
     */
    override val route = baseRoute

    override val arguments: List<NamedNavArgument> = emptyList()

    override val deepLinks: List<NavDeepLink> = emptyList()

    override fun argsFrom(bundle: Bundle?) = Unit

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Fully qualified so the call reaches the feature composable, not this same-named object.
        com.selmenix.features.feed.settings.FeedSettingsScreen(navigator = destinationsNavigator)
    }
}
