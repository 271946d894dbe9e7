// Stands in for compose-destinations' DestinationsNavHost under the destinations name: the host of graph, started on
// startRoute with engine and navController; dependencies runs for each destination shown, on a DependencyRegistry over
// the library's dependencies container (register = dependency(value, asType = key), backStackEntry and currentEntry() =
// the destination's back stack entry). Kept: register files a value under a KClass key through the library's internal
// DestinationDependenciesContainerImpl.dependency(value, asType); the public dependency<T>(value) takes the key only as a
// reified type, so each of NavHostContent's ~48 registrations would have to be rewritten.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package destinations

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.navigation.DestinationDependenciesContainerImpl
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.NavHostEngine
import com.ramcosta.composedestinations.spec.Route
import kotlin.reflect.KClass

@Composable
fun DestinationsNavHost(
    navGraph: NavGraphSpec,
    modifier: Modifier,
    startRoute: Route,
    engine: NavHostEngine,
    navController: NavHostController,
    dependencies: @Composable DependencyRegistry.() -> Unit,
) = com.ramcosta.composedestinations.DestinationsNavHost(
    navGraph = navGraph,
    modifier = modifier,
    startRoute = startRoute,
    engine = engine,
    navController = navController,
    dependenciesContainerBuilder = { DependencyRegistry(this).dependencies() },
)

class DependencyRegistry(private val builder: DependenciesContainerBuilder<*>) {
    val backStackEntry: NavBackStackEntry get() = builder.navBackStackEntry

    fun currentEntry(): NavBackStackEntry = builder.navBackStackEntry

    @Suppress("UNCHECKED_CAST")
    fun register(key: KClass<*>, value: Any) =
        (builder as DestinationDependenciesContainerImpl<*>).dependency(value, key as KClass<in Any>)
}
