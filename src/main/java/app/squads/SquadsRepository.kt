package app.squads

import account.sync.UserSync
import api.FlowCancelledException
import api.GraphQlClient
import app.graphql.JoinSquadWithReturnMutation
import app.graphql.LeaveSquadAndroidMutation
import app.graphql.SquadInfosAndroidQuery
import app.graphql.StopSquadNotificationsAndroidMutation
import app.graphql.UserInfosAndroidQuery
import app.graphql2.SquadUserContainer
import app.squad.model.UserPublicSquad
import app.squad3.SquadMapper
import app.squad3.UserMapper
import i9.d0_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import squad3.SquadAvatarModel
import squad3.SquadModel
import squad3.chatId

/**
 * The user's squads (private ones in squads, public memberships in publicSquads), loaded from the server
 * through the GraphQL client and kept in memory for the screens.
 */
class SquadsRepository(
    private val remoteRepository: GraphQlClient,
    private val userManager: UserSync,
) {
    private val userMapper = UserMapper()
    private val squadMapper = SquadMapper(userMapper)
    private val squadsState = MutableStateFlow<List<SquadModel>>(emptyList())
    private val publicSquadsState = MutableStateFlow<List<UserPublicSquad>>(emptyList())

    val combinedSquadsFlow: StateFlow<List<UserPublicSquad>> = publicSquadsState
    val userPublicSquads: StateFlow<List<UserPublicSquad>> = publicSquadsState
    val publicSquadsFlow: StateFlow<List<UserPublicSquad>> = publicSquadsState
    val squadsStateFlow: Flow<AllSquadModel> = combine(squadsState, publicSquadsState, ::AllSquadModel)
    @get:JvmName("userSquadsValue")
    val userSquads: List<SquadModel> get() = squadsState.value

    fun getHomeSquadSelectedFlow(): Flow<AllSquadModel> = squadsStateFlow

    fun getUserSquads(): List<SquadModel> = squadsState.value

    /** Private squads first, then the squads of the public memberships. */
    fun getAllSquads(): List<SquadModel> = AllSquadModel(squadsState.value, publicSquadsState.value).toSquadList()

    fun getSquads(): List<SquadModel> = getAllSquads()

    fun getSquadIds(): List<String> = getAllSquads().map { it.publicId }

    /** Drops the squads held in memory (after a region change); the next fetchHomeSquads loads them again. */
    fun invalidateCache() {
        squadsState.value = emptyList()
        publicSquadsState.value = emptyList()
    }

    /** The chat channel of every squad, for the realtime subscription. */
    fun squadChannels(): List<String> = getAllSquads().map { chatId(it.publicId, it.isPublic) }

    /** Replaces the squad with the same publicId (private or inside a public membership), or adds it. */
    fun updateSquad(squad: SquadModel) {
        if (publicSquadsState.value.any { it.squad.publicId == squad.publicId }) {
            publicSquadsState.value = publicSquadsState.value.map { if (it.squad.publicId == squad.publicId) it.copy(squad = squad) else it }
        } else {
            squadsState.value = squadsState.value.filterNot { it.publicId == squad.publicId } + squad
        }
    }

    fun updateUserSquad(userPublicSquad: UserPublicSquad) {
        publicSquadsState.value =
            publicSquadsState.value.filterNot { it.squad.publicId == userPublicSquad.squad.publicId } + userPublicSquad
    }

    /**
     * Refreshes a known squad's name, size, avatar and members; a squad not loaded yet is read in full.
     */
    suspend fun fetchSquad(squadPublicId: String): Result<SquadModel> {
        val current = getAllSquads().firstOrNull { it.publicId == squadPublicId } ?: return fetchFullSquad(squadPublicId)
        return remoteRepository.fetchOperation(SquadInfosAndroidQuery(squadPublicId)).mapCatching { data ->
            val info = data.squad ?: throw FlowCancelledException.instance
            current.copy(
                name = info.name,
                usersCount = info.usersCount,
                squadAvatar = info.avatar?.run { SquadAvatarModel(id, url, gradientStart, gradientEnd) } ?: current.squadAvatar,
                users = info.users.map {
                    userMapper.mapSquadUser(
                        SquadUserContainer(it.color, it.joinedAt, false, SquadUserContainer.User(it.user.__typename, it.user.squadUser))
                    )
                },
            ).also(::updateSquad)
        }
    }

    /** Only for a squad the user already belongs to: joining it again returns the whole squad. */
    private suspend fun fetchFullSquad(squadPublicId: String): Result<SquadModel> =
        if (squadPublicId !in memberSquadIds) Result.failure(FlowCancelledException.instance)
        else remoteRepository.fetchQuery(JoinSquadWithReturnMutation(squadPublicId)).mapCatching {
            squadMapper.mapSquad(it.squadJoin?.squad ?: throw FlowCancelledException.instance).also(::updateSquad)
        }

    /** The private squads the server last listed for the user (UserInfosAndroid's squads; the user fragment has none). */
    private var memberSquadIds: Set<String> = emptySet()

    /**
     * Reloads the user and the user's squads, drops the squads the user no longer belongs to and refreshes the others.
     */
    suspend fun fetchHomeSquads() {
        val user = userManager.fetchUser()
        val privateIds = remoteRepository.fetchOperation(UserInfosAndroidQuery(user.publicId)).getOrNull()
            ?.user?.userInfo?.squads?.map { it.publicId } ?: return
        memberSquadIds = privateIds.toSet()
        val publicIds = user.publicSquads.filter { it.leftAt == null && it.bannedAt == null }.map { it.publicId }
        squadsState.value = squadsState.value.filter { it.publicId in privateIds }
        publicSquadsState.value = publicSquadsState.value.filter { it.squad.publicId in publicIds }
        (privateIds + publicIds.filter { id -> publicSquadsState.value.any { it.squad.publicId == id } })
            .forEach { fetchSquad(it) }
    }

    /** Reloads the squads as [fetchHomeSquads] does and gives all of them back. */
    suspend fun refreshSquads(): List<SquadModel> = fetchHomeSquads().let { getAllSquads() }

    /** Leaves the squad on the server; the squads held in memory stay until the next [fetchHomeSquads]. */
    suspend fun leaveSquad(squadPublicId: String): Result<Boolean> =
        remoteRepository.fetchQuery(LeaveSquadAndroidMutation(squadPublicId)).map { it.squadLeave }

    /** Stops the notification keys in block and restarts those in unlock; gives the stopped keys back. */
    suspend fun fetchFilteredSquads(unlock: List<String>, block: List<String>): Result<List<String>> =
        remoteRepository.fetchQuery(
            StopSquadNotificationsAndroidMutation(add = d0_2.present(block), remove = d0_2.present(unlock))
        ).map { it.userNotificationStop ?: emptyList() }
}
