/*
 * Builds compose-destinations' animated engine with the root transitions from ScreenTransitions,
 * then wraps it so that every composable destination it registers is itself wrapped in
 * HiltDestination. When that wrapper composes, it provides a ViewModelStoreOwner that takes its
 * store and creation extras from the back stack entry but offers HiltViewModelFactory as the
 * default factory. viewModel() calls inside the screen therefore create view models through Hilt
 * and keep them for as long as the entry lives.
 */
package app.navigation.animated

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.ramcosta.composedestinations.animations.defaults.DestinationEnterTransition
import com.ramcosta.composedestinations.animations.defaults.DestinationExitTransition
import com.ramcosta.composedestinations.animations.defaults.RootNavGraphDefaultAnimations
import com.ramcosta.composedestinations.animations.rememberAnimatedNavHostEngine
import com.ramcosta.composedestinations.manualcomposablecalls.ManualComposableCalls
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.ActivityDestinationSpec
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavHostEngine
import transition.EnterTransitionFactory
import transition.ExitTransitionFactory
import transition.ScreenTransitions

/**
 * The navigation engine of the main screen, animating every screen change with transitions. Its screens take their
 * view models (viewModel()) from the activity's Hilt factory, kept in each screen's back stack entry.
 */
@OptIn(ExperimentalAnimationApi::class, ExperimentalMaterialNavigationApi::class)
@Composable
fun rememberNavigationEngine(transitions: ScreenTransitions): NavHostEngine {
    // Each of the four transitions, pop ones included, is adapted through enter or exit into the
    // library's transition types.
    val engine = rememberAnimatedNavHostEngine(
        rootDefaultAnimations = RootNavGraphDefaultAnimations(
            enterTransition = enter(transitions.enterTransition),
            exitTransition = exit(transitions.exitTransition),
            popEnterTransition = enter(transitions.popEnterTransition),
            popExitTransition = exit(transitions.popExitTransition),
        ),
    )
    // Keyed on engine, so the wrapper is rebuilt only when the underlying engine instance changes.
    return remember(engine) { HiltNavigationEngine(engine) }
}

/** [engine] with its screens' view models taken from the activity's Hilt factory, as the main screen's engine does (for nested hosts). */
fun hiltNavigationEngine(engine: NavHostEngine): NavHostEngine = HiltNavigationEngine(engine)

/**
 * Runs the factory's enterTransition with the factory as its receiver, inside the library's
 * transition lambda.
 */
private fun enter(factory: EnterTransitionFactory) = DestinationEnterTransition { with(factory) { enterTransition() } }

/**
 * Same adaptation as enter, for the exit side.
 */
private fun exit(factory: ExitTransitionFactory) = DestinationExitTransition { with(factory) { exitTransition() } }

/**
 * Every member delegates to engine except composable, which swaps in the wrapped destination
 * before registering it.
 */
private class HiltNavigationEngine(private val engine: NavHostEngine) : NavHostEngine by engine {
    /**
     * Activity destinations pass through unchanged, and a destination that is already a
     * HiltDestination is not wrapped a second time.
     */
    override fun <T> NavGraphBuilder.composable(
        destination: DestinationSpec<T>,
        navController: NavHostController,
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<*>.() -> Unit,
        manualComposableCalls: ManualComposableCalls,
    ) = engine.add(
        this, if (destination is ActivityDestinationSpec || destination is HiltDestination) destination else HiltDestination(destination),
        navController, dependenciesContainerBuilder, manualComposableCalls,
    )
}

/**
 * composable is a member extension of NavHostEngine, so it needs the builder as an extension
 * receiver; with(builder) supplies it.
 */
private fun <T> NavHostEngine.add(
    builder: NavGraphBuilder,
    destination: DestinationSpec<T>,
    navController: NavHostController,
    dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<*>.() -> Unit,
    manualComposableCalls: ManualComposableCalls,
) = with(builder) { composable(destination, navController, dependenciesContainerBuilder, manualComposableCalls) }

/**
 * Delegates route, arguments and the rest to wrapped; only Content is replaced.
 */
private class HiltDestination<T>(private val wrapped: DestinationSpec<T>) : DestinationSpec<T> by wrapped {
    @Composable
    override fun DestinationScope<T>.Content() {
        val context = LocalContext.current
        // Remembered per back stack entry, so one owner and one factory serve the entry across
        // recompositions.
        val owner = remember(navBackStackEntry) { HiltEntryOwner(navBackStackEntry, HiltViewModelFactory(context, navBackStackEntry)) }
        // The owner replaces LocalViewModelStoreOwner only inside the wrapped screen's content.
        CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { ContentOf(wrapped) }
    }
}

/**
 * Calls the given destination's Content with the current DestinationScope as its receiver.
 */
@Composable
private fun <T> DestinationScope<T>.ContentOf(destination: DestinationSpec<T>) = with(destination) { Content() }

/**
 * The store comes from the entry by delegation, so view models are cleared when the entry is.
 */
private class HiltEntryOwner(
    private val entry: NavBackStackEntry,
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory,
) : ViewModelStoreOwner by entry, HasDefaultViewModelProviderFactory {
    /**
     * Passes the entry's extras, holding its arguments and saved-state keys, to the factory.
     */
    override val defaultViewModelCreationExtras: CreationExtras get() = entry.defaultViewModelCreationExtras
}
