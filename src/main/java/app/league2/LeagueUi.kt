/*
 * LeagueContent gets a LeagueViewModel for leagueId through a Hilt entry point and collects its UI
 * state. It handles the view model's events only while the lifecycle is STARTED, then renders
 * LeagueScreen. LeagueScreen draws transparent system bars, a header, a paged leaderboard and a
 * snackbar host that all share one SnackbarHostState.
 */
package app.league2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.league.LeaderboardList
import app.league.ui.LeagueRankingUi
import app.media.MessageWrapper
import app.media.PageLoader2
import app.tracking.ProfileOrigin
import app.settings.screen.SettingsScreen
import app.ui4.ClipboardHelper
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import dagger.hilt.android.EntryPointAccessors

@Composable
fun LeagueScreen(
    modifier: Modifier = Modifier,
    state: LeagueRankingUi,
    pagingDataDelegate: MessageWrapper,
    snackbarState: SnackbarHostState,
    onBack: () -> Unit,
    onProfileClick: (publicId: String) -> Unit,
) {
    val systemUiController = rememberSystemUiController()
    // Keyed on the controller, so the bar colour is set once per controller instance rather than
    // on every recomposition.
    LaunchedEffect(systemUiController) {
        systemUiController.setSystemBarsColor(Color.Transparent, true)
    }
    Scaffold(
        modifier = modifier,
        snackbarHost = {
            SnackbarHost(snackbarState, Modifier.navigationBarsPadding()) { Snackbar(it) }
        },
        // Insets are handled by the content itself
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) {
        // Scaffold padding here leaves out system insets because contentWindowInsets is zero, so
        // the list adds the navigation bar height itself as bottom padding.
        Column(Modifier.fillMaxSize().padding(it), Arrangement.Top, Alignment.Start) {
            SettingsScreen(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                header = state.header,
                onBack = onBack,
            )
            LeaderboardList(
                modifier = Modifier.fillMaxSize(),
                state = state.ranking,
                loader = remember(pagingDataDelegate) {
                    // Remembered against pagingDataDelegate so the list keeps the same loader
                    // across recompositions and gets a new one only when the delegate changes.
                    object : PageLoader2 {
                        override fun loadNextPage() = pagingDataDelegate.loadMore()
                    }
                },
                bottomPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding(),
                onItemClick = onProfileClick
            )
        }
    }
}

@Composable
fun LeagueContent(
    modifier: Modifier = Modifier,
    leagueId: String,
    onBack: () -> Unit,
    openLeagueDetails: (league: String?) -> Unit,
    openPublicProfile: (publicId: String, origin: ProfileOrigin?) -> Unit,
    openUserProfile: () -> Unit,
) {
    // The activity is what the entry point lookup in the factory below resolves against.
    val activity = ClipboardHelper.findActivity()
    // viewModel() reuses any instance already held by the current ViewModelStoreOwner, so the
    // factory, and the leagueId it captures, is used only when none exists yet.
    val viewModel = viewModel<LeagueViewModel>(
        factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The entry point's factory returns a LeagueViewModel, while the generic create
                // signature needs T.
                @Suppress("UNCHECKED_CAST")
                return EntryPointAccessors.fromActivity(
                    activity,
                    LeagueViewModelProvider::class.java
                ).viewModelFactory().create(leagueId) as T
            }
        }
    )
    viewModel.bindLifecycle(LocalLifecycleOwner.current)
    // Stops collecting while the lifecycle is below STARTED and resumes with the latest state.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // This scope belongs to the composition, so snackbars launched by the collector are cancelled
    // when LeagueContent leaves it, not when the lifecycle stops.
    val scope = rememberCoroutineScope()
    // Remembered so events and LeagueScreen's SnackbarHost use the same host state across
    // recompositions.
    val snackbarState = remember { SnackbarHostState() }

    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Runs once per entry into composition. repeatOnLifecycle cancels run() on stop and starts a
    // fresh collection on each start, so events are not handled while the screen is stopped.
    LaunchedEffect(Unit) {
        // Handle view model events only while the screen is at least started
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            LeagueEventsJob(
                viewModel,
                scope,
                openLeagueDetails,
                openUserProfile,
                openPublicProfile,
                snackbarState
            ).run()
        }
    }
    // Profile clicks go to the view model rather than to openPublicProfile, so they reach the
    // caller only if the view model emits an OpenPublicProfile event.
    LeagueScreen(
        modifier,
        state,
        viewModel.membersLoader,
        snackbarState,
        onBack,
        viewModel::onProfileClick,
    )
}
