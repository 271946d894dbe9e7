/*
 * Shows the public challenges list and connects it to PublicChallengesViewModel. State goes from
 * uiStateFlow into the stateless IxdaBexContent, and list and info clicks go back to view-model
 * methods. GoToDetails effects from the view model are turned into calls to the goToIxdaBex
 * navigation callback.
 */
package com.selmenix.challenges.ixdabex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.flowstate.CollectEffects as EffectHandler
import ixdabex.PublicChallengesDisposable
import ixdabex.PublicChallengesUiState
import leaderboard.ui.ChallengeList

@Composable
internal fun IxdaBexContent(
    modifier: Modifier = Modifier,
    state: PublicChallengesUiState,
    onLeaderboardClick: (String) -> Unit = {},
    onInfoClick: () -> Unit = {}
) {
    ChallengeList(
        modifier = modifier,
        challenges = state.leaderboards,
        {},
        onclickItem = onLeaderboardClick,
        onClickInfoButton = onInfoClick
    )
}

@Composable
internal fun IxdaBexScreen(
    modifier: Modifier = Modifier,
    viewModel: PublicChallengesViewModel = hiltViewModel<PublicChallengesViewModel>().also { it.BindLifecycle() },
    goToIxdaBex: (String, String) -> Unit
) {
    // Collected as Compose state, so each new emission of uiStateFlow recomposes the list with the
    // latest leaderboards.
    val state by viewModel.uiStateFlow.collectAsState()
    EffectHandler(
        viewModel = viewModel,
        handler = { effect ->
            when (effect) {
                is IxdaBexEffect.GoToDetails -> {
                    // The origin tab is turned into its string form because the navigation
                    // callback accepts only two Strings.
                    goToIxdaBex(effect.id, effect.origin.toString())
                }
            }
        }
    )
    // Keyed on Unit, so this is set up once on entering composition and disposes only when the
    // screen leaves it, handing the view model to PublicChallengesDisposable.
    DisposableEffect(Unit) { onDispose { PublicChallengesDisposable(viewModel) } }

    IxdaBexContent(
        modifier = modifier,
        state = state,
        onLeaderboardClick = viewModel::onClickLeaderboard,
        onInfoClick = viewModel::onClickInfoButton
    )
}
