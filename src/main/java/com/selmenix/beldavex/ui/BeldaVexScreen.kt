/*
 * Shows a season screen that reads a SeasonViewModel's UI state and one-shot effects, then hands
 * everything to a composable that keeps no state of its own apart from the status-bar controller.
 * BeldaVexScreen turns each effect into either a local dialog flag or an outward callback, and
 * BeldaVexContent draws from those flags and the state. The content is a gradient column with a
 * header and a lazy list of steps. On top of that sit a bottom banner that slides in once loading
 * ends and the dialogs. BeldaVexRoute connects the callbacks to navigation, and dismissing a
 * dialog calls back up to reset the flag held in BeldaVexScreen.
 */
package com.selmenix.beldavex.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.selmenix.libraries.navigation.domain.RewardsUiState
import com.selmenix.squad.R
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import app.ui.backarrow.HeaderHeight
import app.ui.backarrow.BeldaVexHeader
import app.filter.PassDialog
import app.seasonend.AnimatedBanner
import app.ui.statecontroller.MessageDialog
import app.season.ui.DefaultDialogUi
import app.season.ui.SeasonUi
import app.flowstate.CollectEffects
import app.beldavex.season.SeasonListContent
import club.zenvinex.BetLimit
import selvatia.SelvaTiaDestination
import velnoria.RewardsDestination
import app.holders.LocalNavigationHelper as LocalRootNavigator
import kotlinx.coroutines.delay

@Composable
fun BeldaVexScreen(
    modifier: Modifier = Modifier,
    model: SeasonViewModel = viewModel<SeasonViewModel>().also { it.BindLifecycle() },
    onRewards: (RewardsUiState) -> Unit = {},
    onCloseDialog: () -> Unit = {},
    onShowPaywall: () -> Unit = {},
) {
    // Every new emission of uiStateFlow recomposes this screen and the content below it.
    val state by model.uiStateFlow.collectAsState()
    val listState = rememberLazyListState()

    // Rola até a posição solicitada depois de um breve atraso
    LaunchedEffect(state.focusedRankIndex) {
        val position = state.focusedRankIndex
        // Only a positive index scrolls, so 0 or a negative value leaves the list where it is.
        // Because the effect is keyed on the index, a new value cancels a pending delay and starts
        // over.
        if (position > 0) {
            delay(300L)
            listState.animateScrollToItem(position)
        }
    }

    // Both dialog flags use remember, not rememberSaveable, so they fall back to hidden when the
    // activity is recreated, for example on rotation.
    var isTelsaToShowing by remember { mutableStateOf(false) }
    // The second argument is the count later used for the plural message. The false/0 pair means
    // no dialog, and dismissing restores exactly that pair.
    var dialog by remember { mutableStateOf(DefaultDialogUi(false, 0)) }

    CollectEffects(model) { effect: SeasonUiEffect ->
        when (effect) {
            // This effect only raises the pass dialog; the paywall itself opens from the dialog's
            // details action or from the OpenSelvaTia effect.
            SeasonUiEffect.ShowTelsaToDialog -> isTelsaToShowing = true
            SeasonUiEffect.OpenSelvaTia -> onShowPaywall()
            is SeasonUiEffect.ShowDefaultDialog -> dialog =
                DefaultDialogUi(true, effect.difAccount)

            is SeasonUiEffect.OpenRewards -> onRewards(effect.rewards)
        }
    }

    // The model's methods are passed as references, so the content never touches the view model
    // directly.
    BeldaVexContent(
        modifier = modifier,
        state = state,
        isTelsaToShowing = isTelsaToShowing,
        dialogState = dialog,
        listState = listState,
        onTelsaTo = model::getTelsaTo,
        onClaimStep = model::claimStep,
        onClose = onCloseDialog,
        onDismissPaywall = { isTelsaToShowing = false },
        onDismissDialog = { dialog = DefaultDialogUi(false, 0) },
        onPaywall = onShowPaywall,
    )
}

@Composable
fun BeldaVexContent(
    modifier: Modifier = Modifier,
    state: SeasonUi,
    isTelsaToShowing: Boolean = false,
    dialogState: DefaultDialogUi = DefaultDialogUi(false, 0),
    listState: LazyListState,
    onTelsaTo: () -> Unit = {},
    onClaimStep: (Int) -> Unit = {},
    onClose: () -> Unit = {},
    onDismissPaywall: () -> Unit = {},
    onDismissDialog: () -> Unit = {},
    onPaywall: () -> Unit = {},
) {
    // The controller is remembered, so the keyed effect below sets the status bar once per
    // controller rather than on every recomposition.
    val systemUiController = rememberSystemUiController()

    // Barra de status transparente com ícones claros
    LaunchedEffect(systemUiController) {
        systemUiController.setStatusBarColor(Color.Transparent, darkIcons = false)
    }

    Box(
        modifier = modifier,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Brush.verticalGradient(listOf(Color(0xFF350C76), Color(0xFF1C098D)))),
        ) {
            // The header height adds the status-bar inset to HeaderHeight, letting the header
            // extend under the transparent status bar.
            BeldaVexHeader(
                modifier = Modifier
                    .height(WindowInsets.statusBars.asPaddingValues().calculateTopPadding() + HeaderHeight)
                    .shadow(10.dp, RectangleShape, ambientColor = Color(0xFF200E3D), spotColor = Color(0xFF200E3D)),
                highlighted = state.isLoading,
                header = state.header,
                onClick = onClose,
            )

            // The bottom content padding is bannerSpace plus the navigation-bar inset plus 16dp,
            // so the last step can scroll clear of the overlaid banner. For example, with
            // showGetPass true and a 24dp navigation bar, the padding is 180 + 24 + 16 = 220dp.
            val bottomPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 16.dp
            // Espaço reservado para o banner inferior
            val bannerSpace = if (state.banner.showGetPass) 180 else 63

            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(top = 16.dp, bottom = bannerSpace.dp + bottomPadding),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Items are keyed by rank level, so each row keeps its identity as the list
                // changes. LazyColumn throws if two steps share a level. SeasonListContent returns
                // an item lambda that is invoked here with this LazyItemScope and the index, and a
                // claim passes the step's level as an Int.
                items(state.steps.size, key = { state.steps[it].rank.level }) { index ->
                    SeasonListContent(state.steps, state) { step -> onClaimStep(step.rank.level.toInt()) }(this, index)
                }
            }
        }

        // The banner shows once the season is loaded: the pass offer, or the time left once the user
        // has the pass. It slides in and out by its own full height.
        AnimatedVisibility(
            visible = !state.isLoading,
            modifier = Modifier
                .wrapContentHeight()
                .align(Alignment.BottomCenter),
            enter = slideInVertically(initialOffsetY = { it }),
            exit = slideOutVertically(targetOffsetY = { it }),
        ) {
            Column(
                modifier = Modifier.wrapContentHeight(),
            ) {
                AnimatedBanner(
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(horizontal = 16.dp),
                    showGetPass = state.inProgress,
                    bannerUi = state.banner,
                    onClick = onTelsaTo,
                )
                // The spacer lifts the banner above the navigation bar, matching the inset already
                // added to the list's bottom padding.
                Spacer(
                    modifier = Modifier.height(WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()),
                )
            }
        }

        // difAccount serves as both the plural quantity and the format argument of the message.
        if (dialogState.show) {
            MessageDialog(
                modifier = Modifier.wrapContentHeight(),
                message = pluralStringResource(
                    R.plurals.super_pass_claim_error,
                    dialogState.difAccount,
                    dialogState.difAccount,
                ),
                onClick = onDismissDialog,
            )
        }

        // PassDialog is drawn last in the Box, so if both dialogs are up it sits above the message
        // dialog.
        if (isTelsaToShowing) {
            PassDialog(
                modifier = Modifier.fillMaxSize(),
                onDetails = onPaywall,
                onDismiss = onDismissPaywall,
            )
        }
    }
}

/**
 * Route endpoint composable que integra BeldaVexScreen com navegação.
 */
@Composable
fun BeldaVexRoute(
    navigator: DestinationsNavigator,
) {
    // The hard cast throws ClassCastException if the composition local holds any other navigator
    // type.
    val rootNavigator = LocalRootNavigator.current as DestinationsNavigator

    // Rewards and closing act on the navigator passed to this route, while the paywall is pushed
    // on the root navigator.
    BeldaVexScreen(
        modifier = Modifier.fillMaxSize(),
        onRewards = { rewardsState ->
            val rewardDestination = RewardsDestination.buildRoute(rewardsState)
            navigator.navigate(rewardDestination)
        },
        onCloseDialog = {
            navigator.navigateUp()
        },
        onShowPaywall = {
            val paywallResult = SelvaTiaDestination.routeFor(BetLimit.Pass)
            rootNavigator.navigate(paywallResult)
        },
    )
}
