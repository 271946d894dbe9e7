package app.friends

import api.GraphQlClient
import app.contacts.ContactModel
import app.graphql.FetchReceiveFriendsRequestsQuery
import app.graphql.FetchUserFriendRequestsQuery
import app.graphql.RemoveFriendMutation
import app.graphql.UserFriendRequestCancelAndroidMutation
import app.graphql.UserFriendRequestCreateAndroidMutation
import app.graphql.UserFriendRequestUpdateAndroidMutation
import app.graphql.UserFriendSuggestionsAndroidQuery
import app.graphql.UserMeFriendsIdsAndroidQuery
import app.graphql.UserSearchAndroidQuery
import app.inputs.AcceptStatus
import app.inputs.FriendOriginType
import app.inputs.UserFriendRequestCreateInput
import app.inputs.UserFriendRequestOriginInput
import app.inputs.UserFriendRequestUpdateInput
import app.inputs.UserFriendSuggestionsInput
import friends.FriendInfo
import friends.FriendRequest
import friends2.FriendIdModel
import i9.d0_2

/**
 * The friends and invitations API client: sends the friend operations through [GraphQlClient].
 */
class InviteSyncRepository(private val remoteRepository: GraphQlClient) {

    /**
     * Sends the contacts' phone numbers and returns the users found behind them, each with the
     * phone number that matched.
     */
    suspend fun processBatch(phoneNumbers: List<String>): Result<List<FriendContactSuggestionsInfo>> =
        searchPlayers(null, phoneNumbers).map { it.fromPhoneNumber }

    /**
     * The friend suggestions: friends of friends, and users behind the given phone numbers. A null
     * limit leaves the count to the server.
     */
    suspend fun searchPlayers(limit: Int?, phoneNumbers: List<String>): Result<FriendsSuggestionsDto> =
        remoteRepository.fetchOperation(
            UserFriendSuggestionsAndroidQuery(
                d0_2.c_2(UserFriendSuggestionsInput(limit = d0_2.a(limit), phoneNumbers = d0_2.c_2(phoneNumbers)))
            )
        ).map { it.toSuggestionsDto() ?: FriendsSuggestionsDto() }

    /** The ids of the signed-in user's friends. */
    suspend fun fetchFriends(): Result<List<FriendIdModel>> =
        remoteRepository.fetchOperation(UserMeFriendsIdsAndroidQuery())
            .map { data -> data.userMe?.friendsIds?.friends.orEmpty().map { FriendIdModel(it.publicId) } }

    /** Withdraws the friend request sent to [publicId]. */
    suspend fun declineInvite(publicId: String): Result<Unit> =
        remoteRepository.fetchQuery(UserFriendRequestCancelAndroidMutation(publicId)).map { }

    /** Removes [publicId] from the signed-in user's friends. */
    suspend fun leaveSquad(publicId: String): Result<Unit> =
        remoteRepository.fetchQuery(RemoveFriendMutation(publicId)).map { }

    /**
     * Loads the friend requests received and still pending, each sender named as in [contacts]
     * when their phone number is there.
     */
    suspend fun mapSquads(contacts: List<ContactModel>): Result<List<FriendRequest>> =
        remoteRepository.fetchOperation(FetchReceiveFriendsRequestsQuery())
            .map { toPendingSuggestions(it, contacts).orEmpty() }

    /** Accepts the friend request that [publicId] sent. */
    suspend fun acceptInvite(publicId: String): Result<Unit> =
        remoteRepository.fetchQuery(UserFriendRequestUpdateAndroidMutation(UserFriendRequestUpdateInput(publicId, AcceptStatus.ACCEPTED))).map { }

    /** Declines the friend request that [publicId] sent. */
    suspend fun rejectInvite(publicId: String): Result<Unit> =
        remoteRepository.fetchQuery(UserFriendRequestUpdateAndroidMutation(UserFriendRequestUpdateInput(publicId, AcceptStatus.DECLINED))).map { }

    /** The users whose name matches [keyword]. */
    suspend fun fetchMembers(keyword: String): Result<List<FriendInfo>> =
        remoteRepository.fetchOperation(UserSearchAndroidQuery(keyword))
            .map { data -> data.userSearch.map { FriendInfo(publicId = it.publicId, name = it.name, avatarUrl = it.avatar2d.orEmpty()) } }

    /** The friend requests the signed-in user sent that are still pending. */
    suspend fun fetchSquads(): Result<List<FriendRequest>> =
        remoteRepository.fetchOperation(FetchUserFriendRequestsQuery())
            .map { data -> data.userFriendRequests?.sent.orEmpty().mapNotNull { it.userFriendRequest.toRequestData() } }

    /** Sends a friend request to [publicId] from [origin]; fails when the server returns no pending request. */
    suspend fun fetchSquadDetail(publicId: String, origin: FriendRequestData): Result<FriendRequest> =
        remoteRepository.fetchQuery(
            UserFriendRequestCreateAndroidMutation(
                UserFriendRequestCreateInput(publicId, UserFriendRequestOriginInput(FriendOriginType.valueOf(origin.origin.name), d0_2.a(origin.value)))
            )
        ).mapCatching { checkNotNull(it.userFriendRequestCreate?.userFriendRequest?.toRequestData()) }
}
