/*
 * Composes the feed settings screen as a header above a nested navigation host whose start route
 * depends on the showOnboarding flag in the state. Effects from the view model are collected and
 * routed either to the outer navigator or to the inner nav controller. Close leaves the whole
 * screen, while Finish, Idle and NavigateToDestination move only within the nested graph. The
 * header's back action picks its effect from the header manager's current section. Its subtitle
 * action calls feedSettingsInitLambda with the model on Dispatchers.Default.
 */
package com.selmenix.features.feed.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import app.feed.screens.FeedCompetitionsRoute
import app.feed.screens.DalleRiaScreen
import app.feed.screens.FeedTeamsScreen
import app.flowstate.CollectEffects as EffectHandler
import app.ui.header.Header as HeaderRow
import com.selmenix.squad.R
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.navigation.navigate
import androidx.compose.foundation.layout.statusBarsPadding
import feed.FeedSettingsHeaderManager
import feed.ui.FeedSettingsNavGraph2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.Color

@Composable
internal fun FeedSettingsScreen(
    modifier: Modifier = Modifier,
    model: FeedSettingsViewModel = hiltViewModel<FeedSettingsViewModel>().also { it.BindLifecycle() },
    navigator: DestinationsNavigator
) {
    // Collected as Compose state so that the title and the start route recompose whenever the view
    // model updates its ui state.
    val state by model.uiStateFlow.collectAsState()
    // For example, showOnboarding true starts the nested graph at FeedCompetitionsRoute, and false
    // starts it at DalleRiaScreen.
    val startingRoute =
        if (state.showOnboarding) FeedCompetitionsRoute else DalleRiaScreen

    // Remembered across recompositions. This controller drives only the nested host below and is
    // separate from the screen-level navigator.
    val navController = rememberNavController()
    EffectHandler(model) { effect ->
        when (effect) {
            // Close pops the whole screen through the outer navigator, while Finish only pops
            // within the nested graph.
            FeedSettingsUiEffect.Close -> navigator.navigateUp()
            FeedSettingsUiEffect.Finish -> navController.navigateUp()
            // Idle opens the teams route built with false. NavigateToDestination navigates to the
            // route of the effect's direction.
            FeedSettingsUiEffect.Idle -> navController.navigate(FeedTeamsScreen.teamsRoute(false).route)
            is FeedSettingsUiEffect.NavigateToDestination -> navController.navigate(effect.direction.route)

        }
    }
    // Fills the screen on white below the status bar. The header sits on top and the host takes
    // the remaining height.
    Column(modifier.fillMaxSize().background(Color.White).statusBarsPadding(), horizontalAlignment = Alignment.Start) {
        HeaderRow(modifier = Modifier,
            title = state.title,
            onClick = {
                when (model.feedSettingsHeaderManager.headerSection.value) {
                    // The section is read at click time, so it reflects the manager's latest
                    // value. Categories and Settings both close the screen.
                    FeedSettingsHeaderManager.HeaderSection.Categories -> model.sendUiEffect(
                        FeedSettingsUiEffect.Close
                    )
                    // Teams goes through launch because FeedSettingsBackEffectLambda is a suspend
                    // block, so the header returns to the previous nested destination instead of
                    // leaving.
                    FeedSettingsHeaderManager.HeaderSection.Teams -> model.viewModelScope.launch(
                        block = FeedSettingsBackEffectLambda(model)
                    )
                    FeedSettingsHeaderManager.HeaderSection.Settings -> model.sendUiEffect(
                        FeedSettingsUiEffect.Close
                    )
                }
            },
            subtitle = stringResource(id = R.string.common_skip_short),
            onSubtitleClick = {
                model.viewModelScope.launch(Dispatchers.Default) { feedSettingsInitLambda(model) }
            })
        // weight(1f) gives the host all the height left under the header. Sharing navController
        // links it to the Finish, Idle and navigation effects above.
        DestinationsNavHost(
            FeedSettingsNavGraph2, Modifier.fillMaxWidth().weight(1f), startRoute = startingRoute,
            navController = navController
        )
    }

}
