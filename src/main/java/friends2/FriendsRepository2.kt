/*
 * Keeps the user's friends, sent requests, received requests and contact suggestions as in-memory
 * StateFlows, and exposes flows derived from them for screens. Local friends are synced on
 * subscription when nothing is cached or the cached count differs from the user's friendsCount.
 * Network calls through apiClient write their successful results into the private
 * MutableStateFlows, and the derived flows recompute from there. The init block starts three
 * GlobalScope collections: they refresh when the session's friend count changes, reload requests
 * on each launch state, and clear local friends on each bet event.
 */
package friends2

import account.sync.UserSync
import api.GraphQlClient
import app.bets.BetStateHolder
import app.contacts.ContactsRepository
import app.contacts.FriendModelSource
import app.friends.FriendRequestData
import app.friends.FriendsSuggestionsDto
import app.friends.InviteSyncRepository
import app.launch.LaunchController
import app.ui.spanned.orZero
import app.ui4.launchCollection
import app.ui4.upsert
import friends.FriendInfo
import friends.FriendProfileTab
import friends.FriendRequest
import friends.FriendsRecommendation
import friends.FromContactFriendSuggestion
import friends.FromUserFriendsSuggestion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FriendsRepository2 (
    internal val remoteRepository: GraphQlClient,
    internal val friendModel: FriendModelSource,
    private val userManager: UserSync,
    private val apiClient: InviteSyncRepository,
    authManager: LaunchController,
    private val localContactManager: ContactsRepository,
    private val friendReceiveRequestManager: FriendsRepository,
    mainManager: BetStateHolder,
) {

    /**
     * Every launch, stateIn and launchCollection in this class uses this scope, so those
     * coroutines run until the process ends rather than with a screen.
     */
    private val scope = GlobalScope

    // 🔥 local friends (in-memory cache)
    internal val localFriends = MutableStateFlow<List<FriendModel>?>(null)

    /**
     * The onSubscription check runs for each new collector before it receives values, and
     * withContext suspends that collector until FriendsSyncLambda returns. Example: 3 cached
     * friends against a friendsCount of 5 triggers a sync. Null values are dropped, so a collector
     * sees nothing until some list is stored.
     */
    val localFriendsFlow =
        object : Flow<List<FriendModel>> {
            override suspend fun collect(collector: FlowCollector<List<FriendModel>>) {
                localFriends.onSubscription {
                    val local = localFriends.value

                    // sync when nothing is cached or the cached count differs from the user's friend count
                    if (local == null || local.size != userManager.getUser().friendsCount) {
                        withContext(Dispatchers.IO, FriendsSyncLambda(this@FriendsRepository2))
                    }
                }.collect { if (it != null) collector.emit(it) }
            }
        }

    /**
     * Lazily starts the upstream at the first subscriber and keeps it running in GlobalScope
     * afterwards. Until a list arrives, value reads as an empty list, not null.
     */
    val friendsStateFlow =
        localFriendsFlow.stateIn(
            scope = scope,
            started = SharingStarted.Companion.Lazily,
            initialValue = emptyList(),
        )

    /** The user's friends, as the feed's mention finder reads them. */
    val friends: StateFlow<List<FriendModel>> get() = friendsStateFlow

    /**
     * Null means fetchFriends has not yet succeeded through refreshContacts.
     */
    private val requestsState = MutableStateFlow<List<FriendIdModel>?>(null)

    /**
     * When requestsState is null, the publicIds of localFriends are used instead. When both are
     * null, refreshContacts is launched and nothing is emitted, and this repeats on every combine
     * emission while both stay null.
     */
    val requestsFlow: Flow<List<FriendIdModel>> =
        object : Flow<List<FriendIdModel>> {
            override suspend fun collect(collector: FlowCollector<List<FriendIdModel>>) {
                combine(requestsState, localFriends) { remoteRequests, localFriends ->
                    val requests =
                        remoteRequests
                            ?: localFriends
                                ?.map { FriendIdModel(it.publicId) }
                    if (requests == null) {
                        refreshContacts()
                    }
                    requests
                }.collect { if (it != null) collector.emit(it) }
            }
        }

    /**
     * Because this collects a StateFlow, its first emission is the mapped current value, which is
     * an empty list before any sync.
     */
    val friendsMappedFlow: Flow<List<FriendProfileTab>> = object : Flow<List<FriendProfileTab>> {
        override suspend fun collect(
            collector: FlowCollector<List<FriendProfileTab>>,
        ) {
            friendsStateFlow.collect {
                collector.emit(it.map { f ->
                    FriendProfileTab(
                        publicId = f.publicId,
                        name = f.name,
                        betsCount = f.betsCount,
                        diamonds = f.diamonds,
                        cardsRarity = f.cardsRarity,
                        avatar2d = f.avatar2d,
                    )
                })
            }
        }
    }

    /**
     * Filled by loadFriendRequests and edited in place by removeRequest and replaceRequest.
     */
    private val requests = MutableStateFlow<List<FriendRequest>>(emptyList())

    val requestsView: StateFlow<List<FriendRequest>> = requests

    /**
     * Stays null until loadContactFriends succeeds. The wrapper flow below skips null, so
     * combinedState emits nothing before that.
     */
    private val contactsState = MutableStateFlow<FriendsSuggestionsDto?>(null)


    /**
     * combine emits only after all four sources have produced a value, and then re-runs the whole
     * block, including loadContacts, on any change.
     */
    val combinedState = combine(
        object : Flow<FriendsSuggestionsDto> { override suspend fun collect(collector: FlowCollector<FriendsSuggestionsDto>) { contactsState.collect { v -> if (v != null) collector.emit(v) } } },
        requestsView,
        friendsStateFlow,
        friendReceiveRequestManager.pendingChallenges
    ) { raw, requestsList, friends, challenges ->

        val phones = localContactManager.loadContacts()

        // A suggestion is removed from both lists when its publicId matches a pending challenge or
        // a current friend. For example, if friends contain "a", "a" disappears from
        // fromUserFriends and fromPhoneNumber alike.
        val filtered = raw.copy(
            fromUserFriends = raw.fromUserFriends.filterNot { s ->
                challenges.any { it.info.publicId == s.info.publicId } ||
                        friends.any { it.publicId == s.info.publicId }
            },
            fromPhoneNumber = raw.fromPhoneNumber.filterNot { s ->
                challenges.any { it.info.publicId == s.info.publicId } ||
                        friends.any { it.publicId == s.info.publicId }
            }
        )

        val mappedFromUser = filtered.fromUserFriends.map { s ->
            val publicId = s.info.publicId

            FromUserFriendsSuggestion(
                info = FriendInfo(
                    publicId = publicId,
                    name = s.info.name,
                    avatarUrl = s.info.avatarUrl,
                    status = resolveRelationshipFromFriends(
                        publicId, friends, requestsList, emptyList()
                    )
                ),
                mutualFriendsCount = s.mutualFriendsCount
            )
        }

        val mappedFromPhone = filtered.fromPhoneNumber.map { s ->
            val contact = phones.firstOrNull { it.phoneNumber == s.phone }

            FromContactFriendSuggestion(
                info = FriendInfo(
                    publicId = s.info.publicId,
                    name = s.info.name,
                    avatarUrl = s.info.avatarUrl,
                    status = resolveRelationshipFromFriends(
                        s.info.publicId, friends, requestsList, emptyList()
                    ),
                    contactName = contact?.name ?: ""
                )
            )
        }

        FriendsRecommendation(mappedFromUser, mappedFromPhone)
    }

    init {
        scope.launch(Dispatchers.IO) {
            userManager.sessionJob.collect {
                // orZero turns a missing list into 0. With requestsState null and friendsCount 0
                // no refresh starts, while a friendsCount of 4 against a loaded list of 3 does
                // start one.
                if (it.friendsCount != requestsState.value?.size.orZero()) {
                    refreshContacts()
                }
            }
        }

        // Each launchState emission reloads the requests list, and the returned Result is ignored.
        authManager.launchState.onEach {
            loadFriendRequests()
        }.launchCollection(scope, Dispatchers.Default)

        mainManager.events.onEach {
            // The list is set to empty rather than null, so localFriendsFlow still emits it. The
            // next subscriber then compares 0 with friendsCount.
            localFriends.value = emptyList()
        }.launchCollection(scope, Dispatchers.Default)
    }

    /**
     * Contacts are read before the network call. Only on success are received requests reloaded, a
     * friends refresh launched, and local friends synced on IO; a failure leaves all state
     * unchanged and is returned as is.
     */
    suspend fun acceptRequest(publicId: String): Result<Unit> {
        val currentContacts = localContactManager.contacts.value
        val result = apiClient.acceptInvite(publicId)
        if (result.isSuccess) {
            friendReceiveRequestManager.loadRequests(currentContacts)
            refreshContacts()
            withContext(Dispatchers.IO, FriendsSyncLambda(this))
        }
        return result
    }

    suspend fun removeRequest(publicId: String): Result<Unit> {
        val res = apiClient.declineInvite(publicId)
        // A failed decline returns early, so the local list keeps the request.
        if (res.isFailure) return res
        return runCatching {
            requests.value = requests.value.toMutableList().apply {
                removeIf { it.info.publicId == publicId }
            }
        }
    }

    /**
     * Unlike acceptRequest, success only reloads the received requests, and friend lists are not
     * refreshed.
     */
    suspend fun rejectRequest(publicId: String): Result<Unit> {
        val currentContacts = localContactManager.contacts.value
        val result = apiClient.rejectInvite(publicId)
        if (result.isSuccess) {
            friendReceiveRequestManager.loadRequests(currentContacts)
        }
        return result
    }

    /**
     * A failure from fetchMembers is returned at once. Statuses are resolved against a snapshot of
     * friendsStateFlow.value, which is empty if friends were never synced.
     */
    suspend fun loadFriendList(groupId: String): Result<List<FriendInfo>> {
        val members = apiClient.fetchMembers(groupId).getOrElse { return Result.failure(it) }
        val current = friendsStateFlow.value.map { it.publicId }
        return Result.success(members.map { it.copy(status = resolveRelationship(it.publicId, current, requests.value, friendReceiveRequestManager.getRequests())) })
    }

    /**
     * This is fire-and-forget: it returns before the fetch finishes, and a failed fetch leaves
     * requestsState unchanged.
     */
    fun refreshContacts() {
        scope.launch(Dispatchers.Default) {
            apiClient.fetchFriends().onSuccess { requestsState.value = it }
        }
    }

    /**
     * Only the contacts' phone numbers are sent. A success updates contactsState, which lets
     * combinedState emit.
     */
    suspend fun loadContactFriends(): Result<FriendsSuggestionsDto> {
        val contacts = localContactManager.loadContacts().map { it.phoneNumber }
        val result = apiClient.searchPlayers(null, contacts)
        result.onSuccess { contactsState.value = it }
        return result
    }

    suspend fun loadFriendRequests(): Result<List<FriendRequest>> {
        val res = apiClient.fetchSquads()
        res.onSuccess { requests.value = it }
        return res
    }

    suspend fun deleteFriend(publicId: String): Result<Unit> {
        val res = apiClient.leaveSquad(publicId)
        // localFriends is not touched here. Only requestsState changes, once the launched refresh
        // completes.
        if (res.isSuccess) refreshContacts()
        return res
    }

    suspend fun replaceRequest(publicId: String, req: FriendRequestData): Result<Unit> {
        // A failed fetch is returned before the local list is changed. The fetched request is then
        // passed to upsert, matched by info.publicId.
        val updated = apiClient.fetchSquadDetail(publicId, req).getOrElse { return Result.failure(it) }
        return runCatching {
            requests.value = requests.value.upsert(
                updated,
                { updated },
                { it.info.publicId == updated.info.publicId }
            )
        }
    }
}
