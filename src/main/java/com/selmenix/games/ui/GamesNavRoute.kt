/*
 * Shows the games for one day at a time, picked with three tabs, plus the sheets and the dialog
 * the view model drives. Games come from the repository's flow and are filtered and sorted here
 * for the selected day. The card callbacks write into the view model's state, whose boost id and
 * keyboard state open the two bottom sheets. A third sheet follows the view model's friend-request
 * flow. One-time effects set the edit dialog's id or navigate through the full-screen navigator or
 * the games graph's handlers.
 */
package com.selmenix.games.ui

import aa.DayType
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.selmenix.squad.R
import gamesnavigation.OpenChallengeDetailsFromGames
import gamesnavigation.OpenFriendsFromGames
import gamesnavigation.OpenOtpFromGames
import gamesnavigation.OpenPublicProfileFromGames
import gamesnavigation.OpenTelsaToFromGames
import app.games.ui.GameListPanel
import games.ui.state.ScreenState
import org.threeten.bp.LocalDate
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.ui.graphics.Color
import app.games.status.StateCopyWithRouteLambda
import app.games.status.StateValueLambda
import app.leaguepoints2.GameBonusBottomSheet
import app.sheet.AppBottomSheet
import androidx.compose.ui.unit.dp
import app.flowstate.CollectEffects
import app.tracking.ProfileOrigin
import app.ui.systembar.rememberSystemBarController
import com.selmenix.libraries.friends.ui.requestSheet.FriendRequestsSheet
import invite.BannerKind
import invite.FriendsRequestKind
import app.game.FullScreenNavigatorHolder
import app.jalvedor.GameOverviewDialog
import selvatia.SelvaTiaDestination

/**
 * The games tab of the Compose main screen (GamesNavGraph's start): the server's games of yesterday,
 * today and tomorrow, one tab a day, each a game card that takes its pick and stake. The handlers
 * are the games graph's dependencies that HomeContent hands it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GamesNavRoute(
    navigator: DestinationsNavigator,
    onGamesHomeLeagueActions: OpenFriendsFromGames,
    onGamesHomeGameActions: OpenChallengeDetailsFromGames,
    onAppRewardState: OpenOtpFromGames,
    onLeagueActions: OpenFriendsFromGames,
    onLorroLixActions: OpenChallengeDetailsFromGames,
    onGameActions: OpenChallengeDetailsFromGames,
    onTimelineStringHandler: OpenPublicProfileFromGames,
    onFaqsActions: OpenTelsaToFromGames,
    viewModel: GamesViewModel = hiltViewModel(),
) {
    // Fetches the games again for a signed-in user when the tab opens.
    LaunchedEffect(viewModel) { viewModel.launchIfEnabled() }
    // Starts from an empty list, so the first frame shows no games until the repository emits.
    val games by viewModel.newGamesManager.backgroundGames.collectAsState(initial = emptyList())
    // Opens on today, as the first main screen's pager does.
    var dayType by rememberSaveable { mutableStateOf(DayType.TODAY) }
    Column(Modifier.fillMaxSize()) {
        // The selected tab is DayType's ordinal, so DayType's order must match the titles below:
        // yesterday, today, tomorrow.
        TabRow(selectedTabIndex = dayType.ordinal) {
            // A tab's index selects DayType.entries at that index, which rememberSaveable keeps
            // across recreation.
            listOf(R.string.yesterday, R.string.today, R.string.tomorrow).forEachIndexed { index, title ->
                Tab(
                    selected = dayType.ordinal == index,
                    onClick = { dayType = DayType.entries[index] },
                    text = { Text(stringResource(title)) },
                )
            }
        }
        // Turns the ordinal into a date offset from the device's today: ordinal 0 gives -1
        // (yesterday), 1 gives today and 2 gives +1 (tomorrow).
        val day = LocalDate.now().plusDays(dayType.ordinal - 1L)
        // Only games whose day equals that date are kept, ordered by start date, and passed on as
        // ids.
        GameListPanel(
            games = games.filter { it.day == day }.sortedBy { it.startDate }.map { ScreenState.GameItem(it.id) },
            // A card's "Add a bonus": the games' boost sheet opens on that game's boosts
            onSecondaryTextChange = { lorroLixId -> viewModel.updateUiState(StateCopyWithRouteLambda(lorroLixId)) },
            // A tap on a card's stake: the stake keyboard
            onTertiaryTextChange = ShowKeyboardReference(viewModel),
            // A placed bet's edit: the game's overview for club members, the club paywall for the others
            onActionTextChange = EditGameClickedReference(viewModel),
        )
    }
    // Kept as a State object rather than a delegated value, so it can be handed to
    // GameBetKeyboardContent.
    val gamesState = viewModel.uiStateFlow.collectAsState()
    // A non-null id both shows the boost sheet and names the game whose boosts it lists.
    val boostSheetLorroLixId = gamesState.value.boostBottomSheetLorroLixId
    // skipPartiallyExpanded opens the sheet fully expanded, with no half-height stop.
    val boostSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Dismissing asks the view model to update its state through StateValueLambda.
    AppBottomSheet(
        value = boostSheetLorroLixId,
        isVisible = { boostSheetLorroLixId != null },
        sheetState = boostSheetState,
        onDismiss = { viewModel.updateUiState(StateValueLambda()) },
        backgroundColor = Color.Transparent,
        dragHandle = null,
    ) {
        // The content is drawn only while the id is non-null.
        boostSheetLorroLixId?.let { GameBonusBottomSheet(it, 0f, boostSheetState) }
    }
    // The cast requires the local full-screen navigator to be a DestinationsNavigator; any other
    // type throws ClassCastException.
    val fullScreenNavigator = FullScreenNavigatorHolder.localFullScreenNavigator.current as DestinationsNavigator
    // Shown while the state holds a keyboard state and closed through DismissKeyboardReference.
    AppBottomSheet(
        value = gamesState.value.keyboardSheetState,
        isVisible = { gamesState.value.keyboardSheetState != null },
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        onDismiss = DismissKeyboardReference(viewModel),
    ) {
        // The keyboard gets the whole state and the model. Its origin callback opens
        // SelvaTiaDestination's route on the full-screen navigator.
        GameBetKeyboardContent(gamesState, viewModel) { origin -> fullScreenNavigator.navigate(SelvaTiaDestination.routeFor(origin)) }
    }
    // The friend-request sheet that the view model holds, over the games; its actions go out as effects.
    val requestSheet by viewModel.leagueBetState.collectAsState()
    // Passed to the request sheet's actions together with the model.
    val systemBars = rememberSystemBarController()
    // The game whose bet is being edited. rememberSaveable keeps it across recreation, and null
    // means no dialog.
    var editBetLorroLixId by rememberSaveable { mutableStateOf<String?>(null) }
    // Effects not listed are ignored on this screen.
    CollectEffects(viewModel) { effect ->
        when (effect) {
            is GamesUiEffect.ShowUpdateBetDialog -> editBetLorroLixId = effect.lorroLixId
            is GamesUiEffect.ShowSelvaTia -> fullScreenNavigator.navigate(SelvaTiaDestination.routeFor(effect.origin))
            // Opens the friends page on its Request tab, with the pending-invitation banner as the
            // origin.
            GamesUiEffect.GoToFriendRequests -> onGamesHomeLeagueActions(FriendsRequestKind.Request, BannerKind.PendingFriendInvitationBanner)
            is GamesUiEffect.GoToPublicProfile -> onTimelineStringHandler(effect.publicId, ProfileOrigin.Friends)
            else -> Unit
        }
    }
    // In the view model, one unseen pending request sets Unique and several set Pending. Both the
    // dismiss request and the sheet's own dismiss reset it to null.
    requestSheet?.let { state ->
        ModalBottomSheet(onDismissRequest = { viewModel.leagueBetState.value = null }) {
            // Both actions are built from the system bar controller and the model.
            FriendRequestsSheet(
                modifier = Modifier.padding(16.dp),
                state = state,
                onShowRequests = ResetAndRefreshAction(systemBars, viewModel),
                onAvatarClick = PublicIdSelectAction(systemBars, viewModel),
                onDismiss = { viewModel.leagueBetState.value = null },
            )
        }
    }
    // Shows the overview dialog while an id is set; its callback clears the id, which ends the
    // dialog.
    editBetLorroLixId?.let { GameOverviewDialog.show(it) { editBetLorroLixId = null } }
}
