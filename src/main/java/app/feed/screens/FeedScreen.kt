package app.feed.screens

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import callback.ActionCallback
import callback.DismissCallback
import callback.StringCallback
import callback.VoidCallback
import com.selmenix.features.feed.BindFeedNavigation
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import app.navigation.callbacks.FeedVoteCallback as VoteSourceCallback

/**
 * Defines the argument-free main feed destination at route "feed_screen". On composition it
 * gathers five callbacks from the navigation dependencies and passes them, with the navigator, to
 * the feature's navigation binding. The route equals baseRoute because it has no placeholders, and
 * argsFrom ignores its bundle.
 */
internal object FeedScreen : FeedDestination<Unit>, DirectionDestinationSpec {
    override val style: DestinationStyle = DestinationStyle.Default

    override val baseRoute: String = "feed_screen"

    override val route: String = "feed_screen"

    override val arguments: List<NamedNavArgument> = emptyList()

    override val deepLinks: List<NavDeepLink> = emptyList()

    override fun argsFrom(bundle: Bundle?) = Unit

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Each require call below selects a dependency only by the type asked for, so the explicit
        // type arguments decide which provided callback lands in which parameter of
        // BindFeedNavigation.
        val dependencies = buildDependencies()
        val dismissCallback = dependencies.require<DismissCallback>()
        val navigateCallback = dependencies.require<StringCallback>()
        val logEventCallback = dependencies.require<ActionCallback>()
        val refreshAppCallback = dependencies.require<VoidCallback>()
        // The vote callback type is imported under an alias, so this is
        // app.navigation.callbacks.FeedVoteCallback.
        val voteSourceCallback: VoteSourceCallback = dependencies.require()

        BindFeedNavigation(
            component = destinationsNavigator,
            dismissCallback = dismissCallback,
            navigateCallback = navigateCallback,
            logEventCallback = logEventCallback,
            refreshAppCallback = refreshAppCallback,
            voteSourceCallback = voteSourceCallback
        )
    }
}
