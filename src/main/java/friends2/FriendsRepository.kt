/*
 * Keeps the user's friend requests in a state flow and offers them two ways: getRequests returns a
 * snapshot of every request, while pendingChallenges streams only those with Pending status.
 * loadRequests fetches through InviteSyncRepository.mapSquads and stores the list only on success.
 * The init block starts a load through LoadFriendsLambda whenever the launch state emits.
 * pendingChallenges chains two hand-written flows: NonNullListFlow drops the initial null, then
 * PendingFilterFlow filters each list.
 */
package friends2

import app.contacts.ContactModel
import friends.ChallengeStatus
import friends.FriendRequest
import app.friends.InviteSyncRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import app.launch.LaunchController
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import app.ui4.launchCollection
import kotlinx.coroutines.flow.onEach

public class FriendsRepository(
    val authManager: LaunchController,
    val apiClient: InviteSyncRepository
) {
    val dispatcher = GlobalScope

    /**
     * Null means nothing has loaded yet, which is different from an empty list; getRequests
     * reports both as empty.
     */
    val challengesState = MutableStateFlow<List<FriendRequest>?>(null)

    /**
     * A collector sees nothing until the first successful load; afterwards a state of [A pending,
     * B not pending] emits [A], and a list with no pending requests emits an empty list.
     */
    val pendingChallenges: Flow<List<FriendRequest>> =
            PendingFilterFlow(NonNullListFlow(challengesState))

    /**
     * Must stay below the property declarations: the load it starts writes challengesState, which
     * has to be initialized first.
     */
    init {
        // The received requests load on each launch of a signed-in user (LoadFriendsLambda).
        authManager.launchState.onEach(LoadFriendsLambda(this)::invoke).launchCollection(dispatcher, Dispatchers.Default)
    }

    fun getRequests() = challengesState.value ?: emptyList()

    public suspend fun loadRequests(contacts:List<ContactModel>): Result<List<FriendRequest>> {
        val result:Result<List<FriendRequest>> = apiClient.mapSquads(contacts)
        // On failure the state keeps its previous value and the failure is only returned to the
        // caller.
        if (result.isSuccess) {
            val requests = result.getOrNull()
            challengesState.value = requests
        }

        return result
    }

    private class NonNullListFlow(private val upstream: Flow<List<FriendRequest>?>) :
            Flow<List<FriendRequest>> {
        override suspend fun collect(collector: FlowCollector<List<FriendRequest>>) {
            upstream.collect(NonNullListCollector(collector))
        }

        private class NonNullListCollector(private val downstream: FlowCollector<List<FriendRequest>>) :
                FlowCollector<List<FriendRequest>?> {
            override suspend fun emit(value: List<FriendRequest>?) {
                if (value != null) {
                    downstream.emit(value)
                }
            }
        }
    }

    private class PendingFilterFlow(private val upstream: Flow<List<FriendRequest>>) :
            Flow<List<FriendRequest>> {
        override suspend fun collect(collector: FlowCollector<List<FriendRequest>>) {
            upstream.collect(PendingFilterCollector(collector))
        }

        private class PendingFilterCollector(private val downstream: FlowCollector<List<FriendRequest>>) :
                FlowCollector<List<FriendRequest>> {
            override suspend fun emit(value: List<FriendRequest>) {
                downstream.emit(value.filter { it.status == ChallengeStatus.Pending })
            }
        }
    }
}
