/*
 * Runs the friends GraphQL query through the repository's remote repository and emits the result,
 * converted to FriendModel objects, into repository.localFriends. Calling the object as a suspend
 * function runs sync and ignores the given scope.
 */
package friends2

import api.FlowCancelledException
import app.graphql.FetchFriendsAndroidQuery
import app.graphql2.Friend
import kotlinx.coroutines.CoroutineScope

class FriendsSyncLambda(private val repository: FriendsRepository2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sync()

    suspend fun sync() {
        val sink = repository.localFriends
        val query = FetchFriendsAndroidQuery()
        val result = repository.remoteRepository.fetchOperation(query)
        // A failed request or missing data publishes an empty friend list
        val remoteFriends = result.mapCatching { userMe ->
            userMe.userMe?.friends ?: throw FlowCancelledException
        }.getOrElse { emptyList() }
        // Each remote entry is destructured and only its second component is kept.
        val friends = remoteFriends.map { (_, friend) -> friend }
        sink.emit(friends.map { friend: Friend? ->
            repository.friendModel.fromGraphQL(
                friend!!
            )
        })
    }
}
