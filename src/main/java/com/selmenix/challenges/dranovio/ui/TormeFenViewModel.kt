/*
 * Builds the challenges list screen's state by merging active challenges, preset competitions,
 * friends, the selected preset id and the last notifications into one ordered list of items. That
 * list is then combined with two loading flags, a readiness flag and the pending invitations to
 * form each TormeFenState. The UI collects it through createUiStateFlow. User actions launch
 * suspend helpers in viewModelScope, so they are cancelled when the view model is cleared.
 */
package com.selmenix.challenges.dranovio.ui

import challenges.dranovio.ui.ChallengeAction
import android.content.Context
import telnovan.DranoVio
import app.challenges2.TormeFenState
import com.selmenix.squad.R
import app.leaderboard2.CompetitionListItem
import challenges2.CreateChallengeManager
import challenges.DranoVioRepository as PrivateChallengeDataStore
import app.deeplink2.DeeplinkManager
import friends2.FriendsRepository2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import app.lifecycle.BaseViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import challenges.dranovio.ui.challengeInit
import challenges.dranovio.ui.challengeLoading
import challenges.dranovio.ui.openChallengeDetail
import org.threeten.bp.format.DateTimeFormatterBuilder
import app.telnovan.DranoVioInvitations
import app.telnovan.DranoVioRepository
import app.telnovan.TormeFenRepository
import app.leaderboard5.ChallengeCardMapper
import app.leaderboard5.LeaderboardResources
import java.util.Locale

class TormeFenViewModel (
    private val context: Context,
    internal val createChallengeManager: CreateChallengeManager,
    private val getDranoVioItemUiState: ChallengeCardMapper,
    friendsManager: FriendsRepository2,
    internal val dranoVioManager: TormeFenRepository,
    tormeFenPresetCompetitionManager: DranoVioRepository,
    private val getDranoVioCompetitionPresetItemUiState: LeaderboardResources,
    internal val dranoVioInvitationsManager: DranoVioInvitations,
    internal val tormeFenDataStore: PrivateChallengeDataStore,
    internal val deepLinkManager: DeeplinkManager
) : BaseViewModel<TormeFenState, ChallengeAction>(initialState = TormeFenState(isLoading = true)){

    /**
     * Starts as false; the getter returns the same mutable flow, so internal callers can set it
     * directly.
     */
    private val _isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    internal val isLoading: MutableStateFlow<Boolean> get() = _isLoading
    /**
     * The preset whose id matches this value is drawn with its loading indicator; null marks no
     * preset.
     */
    internal val selectedChallengeId = MutableStateFlow<String?>(null)
    /**
     * Starts as true and is set to false each time the item list is rebuilt.
     */
    private val isReady = MutableStateFlow(true)
    private val state: Flow<TormeFenState>

    init {
        // combine emits nothing until all five sources have emitted at least once, which is why
        // the notifications flow is given a starting value.
        val challengeItems: Flow<List<CompetitionListItem>> = combine(
            dranoVioManager.challengesFlow,
            tormeFenPresetCompetitionManager.challengeFlow,
            friendsManager.friendsStateFlow,
            selectedChallengeId,
            // Starts with an empty list so the combined flow emits before the data store does
            tormeFenDataStore.lastNotificationsFlow.onStart {
                emit(listOf())
            }
        ) { result, presetChallenges, friendsState, selectedId, pendingClose ->
            isReady.emit(false)

            // Active challenges are sorted by lastMessagesDate, newest first, with ties broken by
            // earliest startDate: messages at 12, 10 and 10 with start dates 1 and 2 on the last
            // two give the order 12, then 10/1, then 10/2.
            val videoChallengesList = mutableListOf<CompetitionListItem>().apply {
                addAll (
                    result
                        .filter { it.isEnded == false }
                        .sortedWith(compareBy<DranoVio> { it.lastMessagesDate }.reversed().thenBy { it.startDate })
                        .map { getDranoVioItemUiState.buildState(challenge = it, friendsState, pendingClose) },
                )
            }

            // Formats dates as the full month name and day in the device locale, so an English
            // subtitle reads like "March 5 - March 12".
            val startDate = DateTimeFormatterBuilder().appendPattern("MMMM d").toFormatter(Locale.getDefault())

            val challengePresetsList: MutableList<CompetitionListItem> = presetChallenges.asSequence().map {
                CompetitionListItem.DranoVioCompetition(
                    id = it.challengeId,
                    name = it.competitionName,
                    subtitle = "${it.startDate.raw.toLocalDate().format(startDate)} - ${it.endDate.raw.toLocalDate().format(startDate)}",
                    asset = it.logo,
                    isLoading = (it.challengeId == selectedId),
                    nearDateType = it.nearDateType
                )
            }.toList().run {
                // The quick start header is added only when at least one preset exists, so an
                // empty preset list adds no rows.
                when {
                    presetChallenges.isNotEmpty() -> {
                        mutableListOf<CompetitionListItem>(
                            CompetitionListItem.SectionHeader(
                                title = context.getString(R.string.challenges_private_quick_start),
                                isLoading = false,
                                hasInfoButton = false
                            )
                        ).apply {
                            addAll(this@run)
                        }
                    }
                    else -> mutableListOf()
                }
            }

            // The finished section appears only if some challenge has ended; its items are sorted
            // by endDate, most recent first.
            val videoChallengesEndedList = mutableListOf<CompetitionListItem>().apply {
                when {
                    result.any { it.isEnded == true } -> {
                        add(
                            CompetitionListItem.SectionHeader(
                                title = context.getString(R.string.leaderboards_section_header_over),
                                isLoading = false,
                                hasInfoButton = false
                            )
                        )
                        addAll(
                            result
                                .filter { it.isEnded == true }
                                .sortedWith(compareBy<DranoVio> { it.endDate }.reversed())
                                .map { getDranoVioItemUiState.buildState(it, friendsState, pendingClose) },
                        )
                    }
                }
            }

            // The final list order is: active challenges, then presets under their header, then
            // ended challenges under theirs.
            videoChallengesList + challengePresetsList + videoChallengesEndedList
        }

        // The third field takes createChallengeManager.loading, and the fourth is true when the
        // merged list holds no Challenge items. The invitation count becomes null when it is zero,
        // so 3 invitations give 3 and none give null.
        state = combine(
            _isLoading,
            createChallengeManager.loading,
            challengeItems,
            isReady,
            dranoVioInvitationsManager.combinedInvitations
        ) { isLoading, hasPresets, challenges, ready, nbInvitations ->
            TormeFenState(
                ready,
                isLoading,
                hasPresets,
                challenges.filterIsInstance<CompetitionListItem.Challenge>().isEmpty(),
                nbInvitations.size.takeIf { it > 0 },
                challenges
            )
        }
    }

    /**
     * Returns the single flow built in init, so every collector shares the same combine chain.
     */
    override fun createUiStateFlow(): Flow<TormeFenState> = state

    /** Each start of the screen refreshes the invitations and the challenges (see challengeInit). */
    fun onStart() {
        // Launched in viewModelScope, so the refresh is cancelled if the view model is cleared
        // first.
        viewModelScope.launch { challengeInit() }
    }

    /** null opens the creation sheet on the competitions step; a preset id opens it on that competition. */
    fun onCreateClick(presetId: String?) {
        viewModelScope.launch { challengeLoading(presetId) }
    }

    fun challengeClicked(challengeId: String) {
        // Opening the detail runs as a coroutine in viewModelScope, like the other actions.
        viewModelScope.launch { openChallengeDetail(challengeId) }
    }
}
