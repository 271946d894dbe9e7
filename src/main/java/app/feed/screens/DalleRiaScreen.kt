package app.feed.screens

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/**
 * Configures the routing for the feed preferences screen.
 *
 * @property route the route associated with this screen
 * @property arguments the navigation arguments passed to this screen
 * @property deepLinks the deep links associated with this screen
 */
internal object DalleRiaScreen : FeedDestination<Unit>, DirectionDestinationSpec {
    override val style: DestinationStyle = DestinationStyle.Default

    /**
     * No arguments, so route repeats baseRoute unchanged; keep the two strings identical.
     */
    override val baseRoute: String = "feed_preferences_screen"

    override val route: String = "feed_preferences_screen"

    override val arguments: List<NamedNavArgument> = emptyList()

    override val deepLinks: List<NavDeepLink> = emptyList()

    override fun argsFrom(bundle: Bundle?) = Unit

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Package-qualified so the call reaches the feature composable rather than this same-named
        // object.
        dalleria.DalleRiaScreen(navigator = destinationsNavigator)
    }
}
