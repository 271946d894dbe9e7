/*
 * Backs the squad members settings screen by exposing a paged member list and one-shot navigation
 * events, each wrapped in a ValueHolder, as LiveData. setDatasource must run first, because it
 * records selectedSquadId, which the member removal and invitation cancellation calls reuse.
 * Whenever the friends, pending invitations or user flows emit, it builds a fresh Pager for that
 * squad and posts its first PagingData. A successful member removal or invitation cancellation
 * calls setDatasource again to rebuild the list.
 */
package com.selmenix.squad.settings.members

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.debug.DebugFlags
import app.graphql.RemoveSquadUserAndroidMutation
import app.log.AppLog
import app.media.ValueHolder
import app.squad.SquadMember
import app.squad2.GameRemoteRepository
import app.squads.SquadInvitationRepository
import app.squads.SquadsRepository
import ui.launchCollection
import account.sync.UserSync as UserManager
import api.GraphQlClient
import com.selmenix.squad.usecases.FetchSquadUsersUseCase
import friends2.FriendsRepository2
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SquadMembersSettingsViewModel(
    private val squadManager: SquadsRepository,
    internal val userManager: UserManager,
    private val remoteRepository: GraphQlClient,
    private val squadPendingInvitationManager: SquadInvitationRepository,
    private val friendsManager: FriendsRepository2,
    private val squadInvitationApiClient: GameRemoteRepository,
    internal val fetchSquadUsersUseCase: FetchSquadUsersUseCase,
    internal val getCoreMechanics: DebugFlags
) :
    ViewModel(),
    SquadMembersSettingsContract {

    /**
     * Events the screen reads from state; the click handlers post them wrapped in a ValueHolder so
     * each is handled once.
     */
    sealed class State {
        data class removeUser(val publicid:String) : State()
        data class showPublicProfile(val publicId:String) : State()
        data class showConfirmCancelInvit(val publicid: String) : State()
    }

    val datasource: LiveData<PagingData<SquadMember>>
        get() = _datasource

    val state: LiveData<ValueHolder<State>>
        get() = _state

    /**
     * Holds the source most recently built by the pager's factory and is replaced each time that
     * factory runs.
     */
    internal var pagingSource: SquadMembersPagingSource? = null

    /**
     * Job of the current flow combination; setDatasource cancels it before launching another, so
     * only one combination runs at a time.
     */
    private var collectionJob: Job? = null
    /**
     * Scope that owns the current pager's stateIn, kept so the next rebuild can cancel it.
     */
    private var pagerScope: CoroutineScope? = null

    /**
     * Attached to the launches in onFireSquadMember and setDatasource so that their uncaught
     * exceptions are logged.
     */
    private val handler = CoroutineExceptionHandler { _, exception ->
        AppLog.forest.logError(exception, "\uD83D\uDE21exception $exception")
    }

    override fun onClickSquadMember(id: String) =
        _state.postValue(ValueHolder(State.showPublicProfile(id)))

    override fun onCancelSquadInvitation(id: String) =
        _state.postValue(ValueHolder(State.showConfirmCancelInvit(id)))

    /**
     * Empty until setDatasource runs, which sets it even when no squad with that id is found.
     */
    internal var selectedSquadId: String = ""
    override fun onFireSquadMember(userId: String) {
        viewModelScope.launch(handler) {
            // getOrNull turns a failed result into null, so a failed removal skips the refresh
            // below.
            val response =
                remoteRepository.fetchQuery(
                    RemoveSquadUserAndroidMutation(
                        selectedSquadId,
                        userId
                    )
                ).getOrNull()
            response?.let {
                AppLog.forest.log("RESPONSE SQUAD USER REMOVE ${it.squadUserRemove}")
                // Squads are refetched before the rebuild because setDatasource looks the squad up
                // through getAllSquads.
                squadManager.fetchHomeSquads()
                setDatasource(selectedSquadId)
            }
        }
    }

    private val _state = MutableLiveData<ValueHolder<State>>()
    private val _datasource = MutableLiveData<PagingData<SquadMember>>()




    fun confirmCancel(publicId: String) {
        // Runs on the IO dispatcher; the local invitation is dropped only after the remote call
        // succeeds, and then the list is rebuilt.
        viewModelScope.launch(Dispatchers.IO) {
            val datas= squadInvitationApiClient.fetchTitle(selectedSquadId, publicId)
            if (datas.isSuccess) {
                squadPendingInvitationManager.removeInvitation(selectedSquadId, publicId)
                setDatasource(selectedSquadId)
            }
        }
    }


    fun setDatasource(id: String) {
        selectedSquadId = id
        // Returns without touching the current list when no squad has this id.
        val squad = squadManager.getAllSquads().firstOrNull { it.publicId == id } ?: return

        collectionJob?.cancel()
        collectionJob = viewModelScope.launch(handler) {
            // Rebuild the paging source whenever friends, pending invitations or the user change
            launchCollection(
                combine(
                    friendsManager.friendsStateFlow,
                    squadPendingInvitationManager.pendingStateFlow,
                    userManager.userFlow
                ) {
                    // The user value is ignored, and the current user's id is read from getUser()
                    // on each emission instead.
                    friends, sentInvitations, _ ->

                    val currentUserId = userManager.getUser().publicId
                    val lastWinnerId = squad.lastWinner?.publicId
                    val isPublic = squad.isPublic
                    val pagingSourceFactory = {
                        SquadMembersPagingSource(
                            fetchSquadUsersUseCase,
                            selectedSquadId,
                            currentUserId,
                            lastWinnerId,
                            isPublic,
                            sentInvitations.sentInvitations.map { it },
                            friends,
                            getCoreMechanics.debugEnabled.value,
                        ).also { pagingSource = it }
                    }

                    // The factory builds a new source each time it is called and stores the
                    // latest one in pagingSource.
                    // The page size is the squad's user count minus one, so a squad with 5 users
                    // gives pages of 4.
                    val usersCount = squad.users.size - 1

                    // This size comes from the squad captured when setDatasource ran, not from a
                    // later refetch.
                    val config = PagingConfig(pageSize = usersCount)

                    val pager = Pager(config = config, pagingSourceFactory = pagingSourceFactory)

                    val previousScope = pagerScope
                    val scope = CoroutineScope(
                        viewModelScope.coroutineContext + SupervisorJob(viewModelScope.coroutineContext[Job])
                    )
                    pagerScope = scope
                    // The suspending form of stateIn waits for the pager's first PagingData before
                    // returning.
                    val data = pager.flow.stateIn(scope).value

                    // postValue is used because this can run off the main thread.
                    _datasource.postValue(data)
                    // The previous scope is cancelled only after the new data is posted, so the
                    // old pager stays alive until its replacement is ready.
                    previousScope?.cancel()

                },
                this,
                Dispatchers.Default
            )
        }
    }
}
