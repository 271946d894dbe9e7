/*
 * Backs a squad leaderboard screen by publishing one-off UI events, a paged list of friends and an
 * influencer header through LiveData. setSelectedSquad is the entry point. It looks the squad up
 * in squadManager, fills the header, cancels any earlier load and starts a Pager whose source
 * fetches that squad and season. It also emits a last-week header event when the first ranking row
 * has no rank. SquadActionListener callbacks are turned into State events.
 */
package com.selmenix.squad.leaderboard

import aa.SquadList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import ba.LeaderboardFriend
import da.SquadActionListener
import k9.SquadManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import q9.RankedFriendsUseCase
import r9.Event
import u9.RemoteRepository
import w9.RankingRow
import w9.Squad

class SquadLeaderboardViewModel(
    private val squadManager: SquadManager,
    private val remoteRepository: RemoteRepository,
    private val getRankedFriends: RankedFriendsUseCase
) : ViewModel(), SquadActionListener {

    // Failures while loading the leaderboard are ignored
    private val handler =
        CoroutineExceptionHandler { _, _ ->
        }

    /**
     * Stays empty until a squad is selected, and shareTheGoat sends whatever id is held at that
     * moment.
     */
    private var selectedSquadId: String = ""

    /**
     * Reassigned by the pager factory each time it builds a source.
     */
    private var pagingSource: SquadLeaderboardPagingSource? = null

    /**
     * Cancelled before each new load so that only the latest selected squad's flow writes
     * _friends.
     */
    private var loadJob: Job? = null

    private val _state = MutableLiveData<Event<State>>()
    private val _friends = MutableLiveData<PagingData<LeaderboardFriend>>()
    private val _squadInfluencer = MutableLiveData<InfluencerHeaderModel>()

    fun getFriends(): LiveData<PagingData<LeaderboardFriend>> = _friends

    data class InfluencerHeaderModel(
        val isVisible: Boolean,
        val imageUrl: String,
        val name: String,
        val link: String?,
    )

    fun getSquadInfluencer(): LiveData<InfluencerHeaderModel> = _squadInfluencer

    fun getState(): LiveData<Event<State>> = _state

    override fun onclickFriend(userId: String) {
        _state.value = Event(State.showMemberProfile(userId))
    }

    // Poking is not supported on the squad leaderboard
    fun pokeFriend(userId: String) {
    }

    fun pokeEnable(userId: String): Boolean {
        return false
    }

    override fun shareTheGoat(userId: String) {
        _state.value = Event(State.showInfluencerShareCard(selectedSquadId))
    }

    fun setSelectedSquad(selectedSquad: SquadList.Squad?) {
        if (selectedSquad == null) {
            return
        }
        selectedSquadId = selectedSquad.id()
        // The id is already stored above, so if the squad is missing from squadManager, the
        // header, paging and archive steps are all skipped.
        val squad = squadManager.squads().firstOrNull { it.id() == selectedSquad.id() } ?: return
        showInfluencerTab(squad)

        loadJob?.cancel()
        loadJob = viewModelScope.launch(handler) {
            // Page size is the member count minus one, so 6 members give pages of 5. stateIn(this)
            // ties the flow to this coroutine, and value takes its first PagingData.
            _friends.value = Pager(PagingConfig(pageSize = selectedSquad.members().size - 1),
                pagingSourceFactory = {
                    SquadLeaderboardPagingSource(
                        remoteRepository,
                        selectedSquad.id(),
                        getRankedFriends,
                        selectedSquad.seasonId(),
                    ).also { pagingSource = it }
                }).flow.stateIn(this).value
        }

        val rankingRows = squad.memberEntries().map { it.stats().ranking().row() }
        // Only the first entry of the first row is checked, and a row list with no entries also
        // counts as archived.
        if (rankingRows.firstOrNull()?.entries()?.firstOrNull()?.rank() == null) {
            setRankingArchive(rankingRows)
        }
    }

    private fun setRankingArchive(rankingRows: List<RankingRow>) {
        // With no rows, no header event is emitted.
        if (rankingRows.isNotEmpty()) {
            _state.value = Event(State.showLastWeekHeader)
        }
    }

    private fun showInfluencerTab(squad: Squad) {
        _squadInfluencer.value = InfluencerHeaderModel(
            isVisible = squad.isInfluencer(),
            imageUrl = squad.squadInfo().influencer().imageInfo()?.url() ?: "",
            name = squad.name(),
            link = squad.link()
        )
    }

    sealed class State {
        data class showMemberProfile(val id: String) : State()
        data class showInfluencerShareCard(val squadId: String) : State()
        object showLastWeekHeader : State()
    }
}
