package com.selmenix.games.ui

import account.sync.UserDataRepository
import account.sync.UserSync
import app.bet.GameSelection
import app.deeplink2.EventDeeplinkProvider
import app.friends2.ContactsRequestState
import app.games.logic.GameFilters
import app.games.status.GamesMainUiState
import app.games.status.LaunchIfEnabledLambda
import app.launch.LaunchController
import app.log.AppLog
import app.modal.BottomSheetController
import androidx.lifecycle.viewModelScope
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import endperiod.EndPeriodChecker
import app.beldavex.BeldaVexRepository
import games.BralaNoViewModel2
import games.GamesRepository
import games.NotificationPermissionChecker
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.Dispatchers
import friends2.FriendRequestNotifier
import ui.launchCollection

/**
 * State of the games tab: its pager tabs, sheets, dialogs and toasts (GamesMainUiState) and the
 * one-time effects it sends (GamesUiEffect). The screen's callbacks (the *Ref, *Lambda and *Action
 * classes beside it and in app.games.status) act through the members below.
 */
class GamesViewModel(
    val userManager: UserSync,
    val newGamesManager: GamesRepository,
    val getFilterGames: GameFilters,
    val authManager: LaunchController,
    val bottomSheetController: BottomSheetController,
    val notificationsPermissionManager: NotificationPermissionChecker,
    val bralaNoEventsManager: BralaNoViewModel2,
    val userUpdater: UserDataRepository,
    val localDeeplinkProvider: EventDeeplinkProvider,
    val getEndPeriodMustBeDisplayed: EndPeriodChecker,
    val seasonManager: BeldaVexRepository,
    friendRequestNotifier: FriendRequestNotifier,
) : ViewModelBase<GamesMainUiState, GamesUiEffect>(GamesMainUiState()) {

    /** The friend-request sheets the screen shows; null when closed. */
    val _selectedGame = MutableStateFlow<ContactsRequestState?>(null)
    val leagueBetState = MutableStateFlow<ContactsRequestState?>(null)
    val sheetState = MutableStateFlow<GameSelection?>(null)

    init {
        // The unseen pending friend requests open the request sheet: one request shows its card, several
        // the first asker's name and the way to all of them.
        launchCollection(friendRequestNotifier.observeRequests().map { requests ->
            leagueBetState.value = requests.firstOrNull()?.info?.let { asker ->
                if (requests.size == 1) ContactsRequestState.Unique(asker.publicId, asker.avatarUrl, asker.name, asker.contactName)
                else ContactsRequestState.Pending(asker.name)
            }
        }, viewModelScope, Dispatchers.Default)
    }

    var paused = false
    /** The tab picked on the first load, then the count of settled games the last refresh saw. */
    var tabIndex = 0
    var firstLoad = true
    /** The live-games poller; set once, so repeated updates never start a second one. */
    var pendingJob: Job? = null
    val exceptionHandler = CoroutineExceptionHandler { _, throwable -> AppLog.error(throwable) }

    /** Fetches the games again when the user is signed in. */
    suspend fun launchIfEnabled() = LaunchIfEnabledLambda(this).invoke(viewModelScope)

    /** The upgrade offer for this card was answered: the popup closes. */
    fun markCardUpgraded(userPlayingCardId: String?) {
        updateUiState { copy(showUpgradeCardPopup = null) }
    }
}
