/*
 * Shows a full-screen overlay for editing the bet on one game, identified by lorroLixId. It uses
 * two view models: BetEditDialogViewModel holds the dialog's own state (toast, sheets, error,
 * loading and bet totals) and handles dismissal, while LorroLixViewModel drives the stake controls
 * of the game item. Both are built through Hilt entry points on the hosting activity and stored
 * under id-based keys in the current ViewModelStoreOwner. Each piece of UI is driven by a field of
 * the collected dialog state: the toast, the boosts sheet, the keyboard sheet, the error dialog
 * and the confirm sheet each appear only while their field is non-null. Side effects from the
 * dialog view model close the dialog or hide the boosts sheet.
 */
package app.jalvedor

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api as ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel as composeViewModel
import app.core.viewmodel.HandleEffects as CollectSideEffects
import app.lifecycle.BindLifecycleCallbacks as LifecycleEvents
import app.betbutton.PlaceBetsButton
import app.leaguepoints2.GameBonusBottomSheet as BonusesSheetContent
import app.components.AnimatedToast
import dagger.hilt.android.EntryPointAccessors
import app.ui.statecontroller.MessageDialog as ErrorDialog
import app.games.ui.StakeScreen as GameItemContent
import app.games.ui.UiStateProvider
import app.bet.keyboard.GameBetKeyboard
import app.challenge2.LorroLixViewModel
import app.sheet.AppBottomSheet
import app.theme.AppTheme
import app.theme.AppTypography
import app.theme.withColor
import app.theme.withFontSize
import app.theme.withWeight
import app.ui.banner.UpgradeBanner
import app.games.banner.GamesInfoBannerUiState as ToastData
import ui.autosize.ColumnSpacer as WeightSpacer
import app.viewmodel.flow.findActivity as currentActivity
import kotlinx.coroutines.launch
import timber.log.Timber

object GameOverviewDialog {

    @OptIn(ExperimentalMaterialApi::class)
    @JvmStatic
    @Composable
    fun show(lorroLixId: String, onDismiss: () -> Unit) {
        // Read once here and passed as a raw dp value to the boosts sheet content, because that
        // sheet is given zero window insets further down.
        val navigationBarsPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
        // May be null; both factories dereference it with !!, so creating a view model outside an
        // activity throws.
        val activity = currentActivity()

        val viewModelStoreOwner = LocalViewModelStoreOwner.current
        // Fails with IllegalStateException rather than building the view model without a store.
        checkNotNull(viewModelStoreOwner) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }

        // The key embeds the id, for example "GameOverviewDialog42" for id "42", so each game gets
        // its own instance, and reopening the same id while the store lives reuses it without
        // calling the factory again.
        val viewModel = composeViewModel(
            BetEditDialogViewModel::class.java,
            viewModelStoreOwner,
            "GameOverviewDialog$lorroLixId",
            object : ViewModelProvider.Factory {
                // Ignores modelClass and casts whatever the entry point's factory returns, so the
                // requested class and the created one must match.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    val localActivity = activity
                    return EntryPointAccessors.fromActivity(localActivity!!, SheetOwner::class.java)
                        .sheetState
                        .create(lorroLixId) as T
                }
            },
            if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                // Passes the owner's default extras so the creation matches what the owner would
                // supply itself.
                viewModelStoreOwner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        )
        // Ties the dialog view model to the lifecycle before its state and events are collected
        // below.
        viewModel.BindLifecycle()
        // The bet slip's events (a stake held at the league cap, the boosts sheet's dismiss) reach the dialog while it shows
        LaunchedEffect(viewModel) { viewModel.gamesEventManager.eventsFlow.collect { HandleBetEventLambda(viewModel, it)() } }
        // Scope bound to this composition; the side-effect handler uses it to run the suspending
        // hide of the boosts sheet.
        val coroutineScope = rememberCoroutineScope()
        // Lifecycle-aware collection, so updates stop while the owner is below STARTED.
        val dialogState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
        LifecycleEvents(onStart = viewModel::onStart)
        // skipPartiallyExpanded makes the sheet move only between hidden and fully expanded.
        val bonusesSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

        // Reads the same composition local as before, so both view models share one store and are
        // told apart only by their keys.
        val gameItemViewModelStoreOwner = LocalViewModelStoreOwner.current
        checkNotNull(gameItemViewModelStoreOwner) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }

        val gameItemViewModel = composeViewModel(
            LorroLixViewModel::class.java,
            gameItemViewModelStoreOwner,
            "gameItemViewModel$lorroLixId true",
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    val localActivity = activity
                    return EntryPointAccessors.fromActivity(localActivity!!, UiStateProvider::class.java)
                        .uiState
                        .create(lorroLixId, true) as T
                }
            },
            if (gameItemViewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                gameItemViewModelStoreOwner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        )
        val sideEffect = LocalLifecycleOwner.current
        // The game item view model gets the composition's lifecycle owner directly instead of a
        // lifecycle binding composable.
        gameItemViewModel.bindLifecycle(sideEffect)

        // Dismiss hands control back to the caller through onDismiss; DismissBoostSheet animates
        // the sheet away first and clears its state afterwards.
        CollectSideEffects(viewModel) { event ->
            when (event) {
                SheetAction.Dismiss -> onDismiss()
                SheetAction.DismissBoostSheet -> coroutineScope.launch {
                    bonusesSheetState.hide()
                }.invokeOnCompletion {
                    viewModel.dismissBonusesSheet()
                }
            }
        }

        // Unlike the dialog state, this is collected with collectAsState and keeps updating
        // regardless of lifecycle.
        val gameItemState by gameItemViewModel.uiStateFlow.collectAsState()

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.linearGradient(
                        listOf(
                            Color(0xFF200E51).copy(alpha = 0.5f),
                            Color(0xFF200E51).copy(alpha = 0.9f)
                        )
                    )
                )
                .statusBarsPadding()
                .composed {
                    // A tap anywhere not consumed by a child asks the view model to dismiss;
                    // indication is null, so no ripple shows on the backdrop. composed is needed
                    // because remember is called inside the modifier.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        viewModel.onDismissClicked()
                    }
                }
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Visible while showErrorStakeToast is non-null; dismissing it through the toast or
            // the banner calls the same view model method.
            AnimatedToast(
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 215.dp),
                {
                    // Holds the last shown toast so it stays on screen while the toast hides
                    val displayedToast = remember { mutableStateOf(ToastData()) }
                    // Keyed on the toast value, so each new toast replaces the shown one, while a
                    // change to null leaves the previous banner in place.
                    LaunchedEffect(dialogState.showErrorStakeToast) {
                        dialogState.showErrorStakeToast?.let { displayedToast.value = it }
                    }
                    UpgradeBanner(
                        displayedToast.value,
                        { viewModel.dismissStakeToast() },
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp),
                    )
                },
                dialogState.showErrorStakeToast != null,
                viewModel::dismissStakeToast,
                300.dp,
                10.dp
            )
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The 0.5, 0.4 and 0.1 weights split the spare height so the content sits low on
                // the screen, with half the free space above the game item.
                WeightSpacer(0.5f)
                // Stake gestures go to the game item view model, while opening the boosts and
                // keyboard sheets goes to the dialog view model because those sheets live in its
                // state; the last two callbacks do nothing.
                GameItemContent(
                    Modifier.fillMaxWidth(),
                    gameItemState,
                    gameItemViewModel::onClickTeam,
                    viewModel::showBonusesSheet,
                    viewModel::showKeyboard,
                    gameItemViewModel::onClickStake,
                    gameItemViewModel::onLongClickStake,
                    gameItemViewModel::onReleaseStake,
                    gameItemViewModel::onAllIn,
                    gameItemViewModel::onLeaguePointsClicked,
                    {},
                    {}
                )
                WeightSpacer(0.4f)
                // Bet count, potential points, profit and loading all come from dialog state;
                // pressing the button calls placeBets on the dialog view model.
                PlaceBetsButton(
                    Modifier.fillMaxWidth(),
                    dialogState.stateNbBetSelected,
                    dialogState.potentialLeaguePoints,
                    dialogState.potentialProfit,
                    dialogState.isLoading,
                    viewModel::placeBets,
                    stringResource(com.selmenix.squad.R.string.club_bet_modify_save)
                )
                // Has no click handler of its own; a tap on it reaches the backdrop's clickable
                // and triggers onDismissClicked.
                Text(
                    text = stringResource(com.selmenix.social.R.string.common_cancel),
                    modifier = Modifier.padding(vertical = 10.dp),
                    style = AppTypography.body
                        .withWeight(FontWeight.Normal)
                        .withColor(Color.White)
                        .withFontSize(16.sp)
                )
                WeightSpacer(0.1f)
            }

            // Shown while bonusesSheetState holds a value, which is also passed to the content;
            // the sheet applies no insets, so bottom space comes from navigationBarsPadding.
            AppBottomSheet(
                value = dialogState.bonusesSheetState,
                isVisible = { dialogState.bonusesSheetState != null },
                sheetState = bonusesSheetState,
                onDismiss = viewModel::dismissBonusesSheet,
                backgroundColor = Color.Transparent,
                handleColor = Color(0xFF6200C5),
                scrimColor = AppTheme.colors.scrim.copy(alpha = 0.5f),
                dragHandle = null,
                windowInsets = WindowInsets(0, 0, 0, 0)
            ) {
                if (dialogState.bonusesSheetState != null) {
                    BonusesSheetContent(
                        dialogState.bonusesSheetState ?: "",
                        navigationBarsPadding.value,
                        bonusesSheetState
                    )
                }
            }

            // Each sheet has its own remembered state, so opening one does not affect the
            // animation of the others.
            val keyboardSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            AppBottomSheet(
                value = dialogState.keyboardSheetState,
                isVisible = { dialogState.keyboardSheetState != null },
                sheetState = keyboardSheetState,
                onDismiss = viewModel::dismissKeyboard,
                backgroundColor = Color.White,
                dragHandle = SheetHandles.keyboard
            ) {
                // Copied to a local so the null check and the call see the same value.
                val keyboardLorroLixId = dialogState.keyboardSheetState
                if (keyboardLorroLixId != null) {
                    Timber.tag("Keyboard").d("Before GameBetKeyboard")
                    GameBetKeyboard(keyboardLorroLixId, { viewModel.dismissKeyboard() })
                }
            }

            // Drawn over the content while errorMessage is non-null; onErrorDialogDismiss is the
            // only path wired here to close it.
            val errorMessage = dialogState.errorMessage
            if (errorMessage != null) {
                ErrorDialog(
                    Modifier.fillMaxWidth(0.8f),
                    errorMessage,
                    viewModel::onErrorDialogDismiss
                )
            }

            val popupSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            // onDismiss is empty, so nothing here clears infoBottomSheetState on a swipe or
            // outside tap; only the save and discard choices call back into the view model.
            AppBottomSheet(
                value = dialogState.infoBottomSheetState,
                isVisible = { dialogState.infoBottomSheetState != null },
                sheetState = popupSheetState,
                onDismiss = {},
                backgroundColor = Color.White,
                dragHandle = SheetHandles.popup
            ) {
                // ConfirmChanges shows the unsaved-changes prompt; the null case renders nothing
                // while the sheet animates away.
                when (dialogState.infoBottomSheetState) {
                    ConfirmAction.ConfirmChanges -> UnsavedChangesContent(
                        onSave = { viewModel.onPopupConfirmed() },
                        onDiscard = { viewModel.onPopupDismissed() }
                    )
                    null -> {}
                }
            }
        }
    }
}
