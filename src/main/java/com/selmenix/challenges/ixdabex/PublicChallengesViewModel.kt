/*
 * Builds the public challenges list and turns leaderboard deep links into detail navigation. On
 * start, leaderboards, friends, the user and the challenge dot state are combined. Each emission
 * drops hidden challenges the user has not joined and splits the rest into featured, current,
 * upcoming and ended sections, each with its own sort order. It then maps them to list items
 * behind section headers, and the result replaces the UI state. Placeholder sample items are shown
 * until leaderboards arrive and whenever none exist.
 */
package com.selmenix.challenges.ixdabex

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.deeplink2.DeeplinkManager
import app.game.ChallengesDotManager
import app.leaderboard2.CompetitionListItem
import app.leaderboard5.LeaderboardItemMapper
import app.leaderboard5.LeaderboardItemMapper2
import app.modal.BottomSheetController
import app.ui4.launchCollection
import utils.splitDuration
import challenge.ChallengeCheck
import kotlinx.coroutines.flow.onEach
import account.sync.UserSync
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.squad.R
import org.threeten.bp.LocalDateTime as DateTime
import deeplink.LeaderboardDetailDeeplinkResponse
import friends2.FriendsRepository2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import leaderboards.LeaderboardNotificationStore
import leaderboards.LeaderboardsManager
import com.selmenix.squad.SquadTab
import app.leaderboard.SampleLeaderboardData as ChallengesPlaceholderUiState
import ixdabex.PublicChallengesUiState

/**
 * The initial state already holds placeholder sample items, so the list is never blank before the
 * first combined emission.
 */
internal class PublicChallengesViewModel(
    private val context: Context,
    private val leaderboardsManager: LeaderboardsManager,
    private val friendsManager: FriendsRepository2,
    private val getLeaderboardFeaturedItemUiState: LeaderboardItemMapper,
    private val getLeaderboardItemUiState: LeaderboardItemMapper2,
    val userManager: UserSync,
    private val deepLinkManager: DeeplinkManager,
    private val getChallengesPlaceholderUiState: ChallengesPlaceholderUiState,
    @Suppress("UnusedPrivateProperty")
    internal val leaderboardNotificationsManager: LeaderboardNotificationStore,
    private val challengesDotManager: ChallengesDotManager,
    @Suppress("UnusedPrivateProperty")
    internal val bottomSheetController: BottomSheetController,
) : ViewModelBase<PublicChallengesUiState, IxdaBexEffect>(
        initialUIState = PublicChallengesUiState(getChallengesPlaceholderUiState.createSampleItems()),
    ) {

    /**
     * Deep link collection starts at construction on Dispatchers.Default, independent of onStart.
     */
    init {
        collectDeepLinks()
    }

    private fun collectDeepLinks() =
        viewModelScope.launch(context = Dispatchers.Default) {
            deepLinkManager.collectMatches { match ->
                when (match) {
                    is LeaderboardDetailDeeplinkResponse -> {
                        delay(500L)
                        sendUiEffect(
                            effect = IxdaBexEffect.GoToDetails(
                                id = match.id,
                                origin = SquadTab.LEADERBOARD_TAB,
                            ),
                        )
                    }
                }
                // The block returns true for every match, whichever branch ran.
                true
            }
        }

    /**
     * The combined pipeline is collected in the scope handed to onStart, on Dispatchers.Default.
     */
    override fun onStart(coroutineScope: CoroutineScope) {
        super.onStart(coroutineScope)

        // Recomputes on each emission of any of the four flows. The dot state value is unused, so
        // it only triggers a refresh, and DateTime.now() is read afresh each time.
        combine(
            flow = leaderboardsManager.leaderboardsFlow,
            flow2 = friendsManager.friendsStateFlow,
            flow3 = userManager.userFlow,
            flow4 = challengesDotManager.dotStateFlow,
        ) { leaderboards, friends, user, _ ->
            // Hidden challenges are only shown to users who have access to them
            val visible = leaderboards.filter { c ->
                !c.isHidden || ChallengeCheck.hasJoined(user, c.id)
            }

            // Featured keeps only featured challenges whose end date is still in the future, so a
            // null end date excludes one, then sorts them by start date ascending.
            val featuredItemsUi =
                visible.filter { it.isFeatured && it.endDate?.isAfter(DateTime.now()) == true }
                    .sortedWith(RankComparator())
                    .map { c -> getLeaderboardFeaturedItemUiState.mapLeaderboard(leaderboard = c) }

            // Current takes challenges that have started and end more than three days from now,
            // plus any with gifts regardless of dates. For example, a running challenge ending in
            // two days without gifts goes to the ended section instead.
            val current = visible
                .filter { c ->
                    (c.startDate.isBefore(DateTime.now()) && c.endDate?.isAfter(DateTime.now().plusDays(3)) == true) ||
                        c.gifts.isNotEmpty()
                }
                .sortedWith(
                    FriendsFirstComparator(FriendRankComparator(nullsFirst(naturalOrder()), this@PublicChallengesViewModel)),
                )
            // The friend ranking sort above reads the user through userManager, not the user value
            // from combine.
            val currentItems = current.map { c -> getLeaderboardItemUiState.buildLeaderboardItem(leaderboard = c, friends = friends) }

            // Upcoming holds challenges starting after now, soonest first. A gifted challenge that
            // has not started appears both here and under current.
            val incomingitems = visible
                .filter { it.startDate.isAfter(DateTime.now()) }
                .sortedWith(ScoreComparator())
                .map { c -> getLeaderboardItemUiState.buildLeaderboardItem(leaderboard = c, friends = friends) }

            // Ended includes challenges still running but ending within three days, as long as
            // they have no gifts, sorted latest end first.
            val endedItems = visible
                .filter { it.endDate?.isBefore(DateTime.now().plusDays(3)) == true && it.gifts.isEmpty() }
                .sortedWith(EndTimeComparator())
            // Only items that ended at most 30 days ago are listed
            val overItemsUi =
                endedItems.filter { c -> (c.endDate?.let { it.splitDuration().days } ?: 0L) >= -30 }
                    .map { c -> getLeaderboardItemUiState.buildLeaderboardItem(leaderboard = c, friends = friends) }

            // Sections always follow the order featured, current, upcoming, ended, and each header
            // is added only when its section has items.
            val allItems = mutableListOf<CompetitionListItem>()
            // The featured entry is added even when featuredItemsUi is empty.
            allItems.add(CompetitionListItem.Featured(featuredItemsUi))
            if (currentItems.isNotEmpty()) {
                allItems.add(
                    CompetitionListItem.SectionHeader(
                        isLoading = false,
                        title = context.getString(R.string.leaderboards_section_header_currents),
                        hasInfoButton = true,
                    ),
                )
                allItems.addAll(currentItems)
            }
            if (incomingitems.isNotEmpty()) {
                allItems.add(
                    CompetitionListItem.SectionHeader(
                        isLoading = false,
                        title = context.getString(R.string.leaderboards_section_headers_incomming),
                        hasInfoButton = false,
                    ),
                )
                allItems.addAll(incomingitems)
            }
            if (overItemsUi.isNotEmpty()) {
                allItems.add(
                    CompetitionListItem.SectionHeader(
                        isLoading = false,
                        title = context.getString(R.string.leaderboards_section_header_over),
                        hasInfoButton = false,
                    ),
                )
                allItems.addAll(overItemsUi)
            }

            // This checks the unfiltered leaderboards. If every one is hidden and unjoined, the
            // list holds only an empty featured entry rather than placeholders.
            val ui = if (leaderboards.isNotEmpty()) {
                PublicChallengesUiState(leaderboards = allItems)
            } else {
                PublicChallengesUiState(getChallengesPlaceholderUiState.createSampleItems())
            }
            ui
        }.onEach { state ->
            updateUiState {
                // Only the leaderboards list is carried into the new UI state.
                PublicChallengesUiState(leaderboards = state.leaderboards)
            }
        }.launchCollection(coroutineScope, Dispatchers.Default)
    }

    fun onClickLeaderboard(leaderboardId: String) {
        viewModelScope.launch { sendGoToDetailsEffect(this@PublicChallengesViewModel, leaderboardId) }
    }

    /** The section header's info button opens the leaderboards info sheet. */
    fun onClickInfoButton() {
        viewModelScope.launch { ixdabex.RewardDisplayedSender(this@PublicChallengesViewModel) }
    }
}
