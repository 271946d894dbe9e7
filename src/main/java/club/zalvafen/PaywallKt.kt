/*
 * Builds the paywall screen in Compose. The route logs the open event, makes the system bars
 * transparent and creates a view model for the given origin. It then turns one-off view model
 * events into closing or snackbar messages, and passes the collected state and callbacks to a
 * stateless layout. That layout places an info section with a card placeholder over a subscription
 * panel pinned to the bottom. The panel's measured height is fed back as the info section's bottom
 * spacing.
 */
package club.zalvafen

import app.logging.Analytics
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.lifecycle.collectWithLifecycle
import clubcard.showCard as ClubCard
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import dagger.hilt.android.EntryPointAccessors
import app.analytics.events.SelvaTiaOrigin
import app.analytics.events.OpenSelvaTiaEvent
import kotlinx.coroutines.launch
import app.viewmodel.flow.findActivity as currentActivity

@Suppress("ktlint")
@Composable
fun PaywallContent(
    state: SelvaTiaUiState,
    onProductClick: (SelvaTiaSelection) -> Unit = {},
    onSubscribeClick: () -> Unit = {},
    onRestoreClick: () -> Unit = {},
) = Box(
    modifier = Modifier
        .fillMaxSize()
        .background(
            Brush.verticalGradient(
                listOf(
                    Color(0xFF171C32),
                    Color(0xFF0A0E20)
                )
            )
        ),
    contentAlignment = Alignment.TopStart,
) {
    // Density converts the panel's pixel height into dp, and the remembered size listener is
    // rebuilt whenever density changes.
    val density = LocalDensity.current
    // Starts at zero, so the first frame lays out the info content with no bottom spacing until
    // the panel reports its size; each later size change recomposes with the new padding.
    var contentSize by remember { mutableStateOf(0.dp) }
    // Only the raw dp number is passed on, so a panel measured at 240 dp gives a bottomSpacing of
    // 240f.
    PaywallContent(
        modifier = Modifier,
        state = state.info,
        bottomSpacing = contentSize.value,
        placeholderContent = {
            ClubCard(Modifier.fillMaxWidth(), state.card)
        }
    )
    SubscriptionContent(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            // The measured height of this panel pads the info content above it.
            .onSizeChanged(
                remember(density) {
                    { size: IntSize ->
                        contentSize = with(density) { size.height.toDp() }
                    }
                }
            ),
        products = state.products,
        selected = state.buttonIsLoading,
        onItemClick = onProductClick,
        onClick = onSubscribeClick,
        onRestore = onRestoreClick,
    )
}

@Suppress("ktlint")
@Composable
fun PaywallRoute(
    onClose: () -> Unit = {},
    origin: SelvaTiaOrigin,
) {
    // The non-null assertion throws if this composition is not hosted in an activity, which is
    // needed both for the entry point lookup and for the subscribe call.
    val activity = currentActivity()!!
    // Keyed on origin, so the open event is logged once when the route enters composition and
    // again only if origin changes, not on every recomposition.
    LaunchedEffect(origin) {
        Analytics.trackEvent(OpenSelvaTiaEvent(origin))
    }
    val systemUiController = rememberSystemUiController()
    // Runs once per controller instance, giving both bars a transparent color with light icons.
    LaunchedEffect(systemUiController) {
        val color = Color.Transparent
        systemUiController.setStatusBarColor(color, darkIcons = false)
        systemUiController.setNavigationBarColor(color, darkIcons = false)
    }
    // The view model is built through the activity's entry point for the given origin.
    val viewModel = viewModel<SelvaTiaViewModel>(
        factory = object : ViewModelProvider.Factory {
            // The view model store calls this only when no instance exists yet, so origin is fixed
            // at creation and a later origin reuses the existing view model.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return EntryPointAccessors.fromActivity(activity, StateHolder::class.java)
                    .selvaTiaViewModelFactory()
                    .create(origin) as T
            }
        }
    )
    viewModel.BindLifecycle()
    val state by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    // Close is forwarded to the caller, while a message is shown in a new coroutine because
    // showSnackbar suspends until the snackbar is dismissed.
    viewModel.collectWithLifecycle { event ->
        when (event) {
            is PaywallEvent.Close -> onClose()
            is PaywallEvent.ShowMessage -> scope.launch {
                snackbarHostState.showSnackbar(event.message, duration = SnackbarDuration.Short)
            }
        }
    }
    @Suppress("ktlint")
    PaywallContent(
        state = state,
        onProductClick = viewModel::onProductClick,
        onSubscribeClick = {
            viewModel.onSubscribeClick(activity)
        },
        onRestoreClick = viewModel::onRestoreClick,
    )
}
