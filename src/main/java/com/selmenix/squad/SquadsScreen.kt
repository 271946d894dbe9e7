/*
 * Shows the squads screen: a header, a list of squads, a bottom sheet that hosts the
 * squad-creation navigation graph, and a confirm dialog. SquadsScreen is the navigation
 * destination and turns its typed navigation callbacks into plain lambdas. It calls the stateful
 * Squads, which gets a SquadViewModel from Hilt, collects its UI state and one-off effects, and
 * passes both to the stateless Squads overload. A local isCreateClicked flag controls the creation
 * sheet: the header and the list both set it, and it is cleared when the sheet is dismissed or
 * creation completes.
 */
package com.selmenix.squad

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.selmenix.squad.detail.SquadDetailScreenType
import com.selmenix.squad.destinations.SquadInvitationDestination
import com.selmenix.squad.navigation.OpenJoinSquadFromSquads
import com.selmenix.squad.navigation.OpenPrivateProfileFromSquads
import com.selmenix.squad.navigation.OpenSquadDetailsFromSquads
import com.selmenix.squad.navigation.create.SquadCreationCompleted
import com.selmenix.squad.ui.header.SquadsHeader
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.animations.defaults.RootNavGraphDefaultAnimations
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.dependency
import com.ramcosta.composedestinations.rememberNavHostEngine
import app.ui.statecontroller.ConfirmDialog
import app.flowstate.CollectEffects as CollectUiEffects
import kotlinx.coroutines.launch
import theme.BottomSheetBackground
import theme.Primary20

/**
 * The default view model comes from Hilt and has BindLifecycle called on it; passing a view model
 * explicitly skips that call.
 */
@Composable
private fun Squads(
    modifier: Modifier = Modifier,
    viewModel: SquadViewModel = hiltViewModel<SquadViewModel>().also { it.BindLifecycle() },
    onJoin: () -> Unit,
    onDetails: (String, SquadDetailScreenType?) -> Unit,
    openPrivateProfile: () -> Unit = {},
) {

    val state by viewModel.uiStateFlow.collectAsState()
    // Only ShowSquadDetail effects are handled, and they open details with a null screen type,
    // whereas finished creation passes Chat. All other effects are ignored.
    CollectUiEffects(viewModel) { effect ->
        when (effect) {
            is SquadViewModelUiEffect.ShowSquadDetail -> {
                onDetails.invoke(effect.squadId, null)
            }
            else -> {}
        }
    }

    // This resolves to the stateless overload because a state argument is passed. Confirming the
    // dialog is bound to dismissTrendModal, and its other buttons to dismissDialog.
    Squads(
        modifier = modifier,
        state = state,
        onJoin = onJoin,
        onClickSquad = viewModel::onClickOnSquad,
        onDismissDialog = viewModel::dismissDialog,
        onConfirmDialog = viewModel::dismissTrendModal,
        onSeeLess = viewModel::seeLessCliked,
        onOpenDetails = onDetails,
        openPrivateProfile = openPrivateProfile,
    )
}

/**
 * Navigation entry point. Wrapping the typed callbacks in lambdas keeps navigation types out of
 * both Squads overloads.
 */
@Destination
@Composable
fun SquadsScreen(
    openSquadDetails: OpenSquadDetailsFromSquads,
    openJoinSquad: OpenJoinSquadFromSquads,
    openPrivateProfile: OpenPrivateProfileFromSquads,
) {
    Squads(
        modifier = Modifier.fillMaxSize(),
        onJoin = {
            openJoinSquad.invoke()
        },
        onDetails = { squadId, type ->
            openSquadDetails.invoke(
                squadId,
                type
            )
        },
        openPrivateProfile = {
            openPrivateProfile.invoke()
        }
    )
}

@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterialNavigationApi::class)
@Composable
private fun Squads(
    modifier: Modifier = Modifier,
    state: SquadScreenUiState,
    onJoin: () -> Unit,
    onClickSquad: (String) -> Unit,
    onDismissDialog: () -> Unit,
    onConfirmDialog: () -> Unit,
    onSeeLess: () -> Unit,
    onOpenDetails: (String, SquadDetailScreenType?) -> Unit,
    openPrivateProfile: () -> Unit = {},
) {

    val systemUiController = rememberSystemUiController()

    // The effect is keyed on the controller, so the status bar colour is applied once per
    // controller instance rather than on every recomposition. The true argument asks for dark
    // status bar icons.
    LaunchedEffect(systemUiController) {
        systemUiController.setStatusBarColor(Primary20, true)
    }

    // This is held with remember rather than rememberSaveable, so the sheet is closed again
    // whenever this composition is recreated.
    var isCreateClicked by remember { mutableStateOf(false) }
    // Skipping the partially expanded state makes the sheet open straight to full expansion.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // The scope is needed because sheetState.hide() suspends, while the creation callback is an
    // ordinary lambda.
    val coroutineScope = rememberCoroutineScope()
    // The engine is remembered outside the sheet, so every opening of the sheet reuses the same
    // engine with fading transitions.
    val engine = rememberNavHostEngine(
        rootDefaultAnimations = RootNavGraphDefaultAnimations.ACCOMPANIST_FADING
    )

    Box {
        Column(
            modifier = modifier.background(Color(0xFFF2F3F8)),
            horizontalAlignment = Alignment.Start
        ) {
            SquadsHeader(
                modifier = Modifier.fillMaxWidth().statusBarsPadding(),
                onJoin = onJoin,
                onCreate = {
                    isCreateClicked = true
                },
                goToProfile = openPrivateProfile,
            )
            // The weight makes the list fill whatever height the header leaves. The list's dismiss
            // action is routed to onSeeLess.
            SquadsList(
                modifier = Modifier.fillMaxWidth().weight(1f),
                state = state,
                onJoin = onJoin,
                onClickSquad = onClickSquad,
                onCreate = {
                    isCreateClicked = true
                },
                onDismiss = onSeeLess
            )
        }
        // The sheet exists in composition only while the flag is true. A swipe or scrim tap
        // triggers onDismissRequest, which resets the flag so the sheet can be opened again.
        if (isCreateClicked) {
            ModalBottomSheet(
                onDismissRequest = {
                    isCreateClicked = false
                },
                sheetState = sheetState,
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                containerColor = BottomSheetBackground,
                contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
            ) {
                // The creation flow is limited to 85% of the available height.
                DestinationsNavHost(
                    navGraph = CreateSquadNavGraph,
                    modifier = Modifier.fillMaxWidth().fillMaxHeight(0.85f),
                    engine = engine,
                    dependenciesContainerBuilder = {
                        // The invitation step reports the created squad back so the sheet can close and open its chat
                        dependency(SquadInvitationDestination) {
                            // Order matters here. Awaiting hide() first lets the close animation
                            // finish before clearing the flag removes the sheet from composition.
                            // Only then is the new squad opened in its Chat view.
                            SquadCreationCompleted { squadId ->
                                coroutineScope.launch {
                                    sheetState.hide()
                                    isCreateClicked = false
                                    onOpenDetails(squadId, SquadDetailScreenType.Chat)
                                }
                            }
                        }
                    },
                )
            }
        }
        // Unlike the creation sheet, this dialog is driven by view model state. The primary and
        // secondary buttons both call onDismissDialog, while an outside dismissal calls
        // onConfirmDialog.
        if (state.showSeeLessDialog) {
            ConfirmDialog(
                primaryText = stringResource(id = R.string.login_error_confirm_popup_title),
                secondaryText = stringResource(id = R.string.squads_discovery_featured_see_less_often_button),
                tertiaryText = stringResource(id = R.string.common_confirm),
                onDismiss = onConfirmDialog,
                label = stringResource(id = R.string.common_cancel),
                onSecondaryClick = onDismissDialog,
                onPrimaryClick = onDismissDialog,
            )
        }
    }
}
