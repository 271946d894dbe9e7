/*
 * Drives a friend-invitation screen by merging the header's selection flag, the pending-challenge
 * list and the latest search results into one UI state holding a search state and a request count.
 * Typed search text is debounced: collectLatest restarts on each new value and waits 300 ms, and
 * queries under three characters reset the results. Search results are re-mapped whenever friends,
 * requests or pending challenges change, so each result's relationship stays current. Creation
 * also logs analytics events and starts a requests load, while user actions are handed to
 * coroutine jobs that receive this view model.
 */
package invite

import android.Manifest
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.squad.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import friends2.FriendsRepository
import friends2.FriendsRepository2
import friends2.resolveRelationship
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.logging.Analytics
import app.friends.ui2.InviteItemEvent
import app.friends.ui2.InviteItemState
import app.referral2.InvitationPageOrigin
import app.referral2.InvitationTab
import app.referral2.OpenFriendInvitationPageEvent
import app.referral2.ShowFriendsRecommendationsEvent
import app.ui4.PermissionChecker
import app.ui4.launchCollection
import kotlinx.coroutines.flow.onEach

/**
 * Built through the assisted factory, where the caller supplies the header flows, origin and
 * initial tab, and injection supplies the rest; origin and initialTab are plain parameters used
 * only by the opening analytics event in init.
 */
internal class FriendInviteViewModel @AssistedInject constructor(
    @ApplicationContext private val appContext: Context,
    @Assisted private val headerController: InviteStateFlows,
    @Assisted origin: BannerKind,
    @Assisted initialTab: FriendsRequestKind,
    val friendsManager: FriendsRepository2,
    private val friendReceiveRequestManager: FriendsRepository,
    private val converter: FriendListMapper
) : ViewModelBase<FriendsState, FriendsTabAction>(FriendsState()) {
    @AssistedFactory
    internal interface FriendInviteViewModelFactory {
        fun create(
            headerController: InviteStateFlows,
            origin: BannerKind,
            initialTab: FriendsRequestKind
        ): FriendInviteViewModel
    }

    /**
     * Holds the unmapped result of the latest search, with Init meaning no qualifying query or a
     * failed load; the combine in init re-derives each result's status from it.
     */
    private val queryState = MutableStateFlow<SearchListState>(SearchListState.Init)

    init {
        // combine emits only after every source has emitted once, so both pendingChallenges inputs
        // start with an empty list to let the state render before challenges arrive.
        combine(
            headerController.isSelected,
            friendReceiveRequestManager.pendingChallenges
                .onStart { emit(emptyList()) },
            // Keeps the relationship of every search result in sync with friends and requests
            combine(
                queryState,
                friendsManager.requestsView,
                friendReceiveRequestManager.pendingChallenges
                    .onStart { emit(emptyList()) },
                friendsManager.friendsStateFlow
            ) { state, requests, pending, friends ->
                if (state is SearchListState.Search) {
                    // Rebuilt on each upstream emission, so accepting a request or adding a friend
                    // updates the matching result's status without a new search.
                    val friendIds = friends.map { it.publicId }
                    SearchListState.Search(state.info.map {
                        it.copy(
                            status = resolveRelationship(it.publicId, friendIds, requests, pending)
                        )
                    })
                } else {
                    // Init passes through untouched because it has no results to re-map.
                    state
                }
            }
        ) { selected, requests, states ->
            when {
                // When the header is not selected, the search state is Hide whatever the results
                // are.
                selected -> {
                    when (states) {
                        SearchListState.Init -> SearchState.Init
                        is SearchListState.Search -> {
                            // A search that returned no users gives Empty, which differs from
                            // Init, the state before any qualifying query.
                            if (states.info.isEmpty()) {
                                SearchState.Empty
                            } else {
                                // Found items are titled with the search-title string and keyed by
                                // the uppercased publicId.
                                SearchState.Found(
                                    converter.toInviteItems(
                                        states.info,
                                        appContext.getString(R.string.friends_search_title),
                                        { it.publicId.uppercase() },
                                        FriendToIdMapper
                                    )
                                )
                            }
                        }
                    }
                }

                else -> SearchState.Hide
            }.let { searchState ->
                updateUiState {
                    copy(
                        searchState = searchState,
                        requestCount = if (requests.isNotEmpty()) {
                            requests.size
                        } else {
                            null
                        }
                    )
                }
            }
        }.launchCollection(viewModelScope, Dispatchers.Default)

        viewModelScope.launch(Dispatchers.Default) {
            // collectLatest cancels the running block when new text arrives, so if "abc" is
            // followed by "abcd" within the 300 ms delay, only "abcd" is loaded.
            headerController.message.collectLatest {
                // Text such as "ab" takes the else branch, which clears the spinner and drops any
                // earlier results.
                if (it.length >= 3) {
                    updateUiState { copy(searchIsLoading = true) }
                    delay(300)
                    friendsManager
                        .loadFriendList(it)
                        .also {
                            // This runs before onSuccess, so the spinner is cleared on failure
                            // too; a failed load resets queryState to Init.
                            updateUiState { copy(searchIsLoading = false) }
                        }
                        .onSuccess {
                            queryState.value = SearchListState.Search(it)
                        }
                        .onFailure {
                            queryState.value = SearchListState.Init
                        }
                } else {
                    updateUiState {
                        copy(searchIsLoading = false)
                    }
                    queryState.value = SearchListState.Init
                }
            }
        }
        // Logs a recommendations event on every emission of combinedState, with the contact-based
        // and friend-based counts.
        friendsManager
            .combinedState
            .onEach {
                Analytics.Tracker.trackEvent(
                    ShowFriendsRecommendationsEvent(
                        nbContactsShown = it.fromPhoneNumber.size,
                        nbRecommendationsShown = it.fromUserFriends.size
                    )
                )
            }
            .launchCollection(viewModelScope, Dispatchers.Default)
        // Logged once per view model; tab and origin map one-to-one onto analytics enums, and
        // hasAccessToContact reflects the READ_CONTACTS permission at this moment.
        Analytics.Tracker.trackEvent(
            OpenFriendInvitationPageEvent(
                destinationInvitationPage = when (initialTab) {
                    FriendsRequestKind.Request -> InvitationTab.Requests
                    FriendsRequestKind.Invite -> InvitationTab.Invites
                    FriendsRequestKind.Referral -> InvitationTab.Referral
                },
                invitationPageOrigin = when (origin) {
                    BannerKind.ProfileInviteFriendsButton -> InvitationPageOrigin.ProfileInviteFriendsButton
                    BannerKind.PendingFriendInvitationBanner -> InvitationPageOrigin.PendingFriendInvitationBanner
                    BannerKind.RankingTab -> InvitationPageOrigin.RankingTab
                    BannerKind.FeedTab -> InvitationPageOrigin.FeedTab
                    BannerKind.UserLeague -> InvitationPageOrigin.UserLeague
                },
                hasAccessToContact = PermissionChecker.isGranted(
                    appContext,
                    Manifest.permission.READ_CONTACTS
                )
            )
        )
        // Runs on Default in its own coroutine, so init returns without waiting for the load.
        viewModelScope.launch(Dispatchers.Default) {
            friendReceiveRequestManager.loadRequests(emptyList())
        }
    }

    /**
     * Delegates to SubmitInviteCoroutine with this view model and the id; the work is cancelled
     * along with viewModelScope.
     */
    fun onCancelInviteConfirm(publicId: String) {
        viewModelScope.launch { SubmitInviteCoroutine(this@FriendInviteViewModel, publicId) }
    }

    /**
     * The item and event are passed unchanged to HandleSearchEffectJob, which runs in
     * viewModelScope.
     */
    fun onFriendEvent(item: InviteItemState.InviteItemMetadata, event: InviteItemEvent) {
        viewModelScope.launch { HandleSearchEffectJob(item, event, this@FriendInviteViewModel) }
    }

    /**
     * EmitSelectedUserEffectJob receives the tapped item and this view model and runs in
     * viewModelScope.
     */
    fun onProfileClick(item: InviteItemState.InviteItemMetadata) {
        viewModelScope.launch { EmitSelectedUserEffectJob(item, this@FriendInviteViewModel) }
    }
}
