package friends2

import app.launch.LaunchController
import friends.FriendRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext

class FriendRequestNotifier(
    authManager: LaunchController,
    private val profilePrefs: FriendPrefs,
    private val requestManager: FriendsRepository
) {

    /**
     * No replay or buffer, so emit waits for active collectors and is dropped when none collect. A
     * new collector reads prefs on start anyway.
     */
    private val signals = MutableSharedFlow<Unit>()

    suspend fun markRequestSeen(id: String) {
        val exists = requestManager.getRequests().any { it.info.publicId == id }
        if (!exists) return

        withContext(
            Dispatchers.IO
        ) {
            profilePrefs.markSeen(listOf(id))
        }
        // Makes every active observeRequests combine read the stored seen ids again.
        signals.emit(Unit)
    }

    /**
     * Marks every current challenge id as seen, so observeRequests then returns an empty list.
     */
    suspend fun refreshRewards() {
        val ids = requestManager.getRequests().map { it.info.publicId }
        withContext(Dispatchers.IO) {
            profilePrefs.markSeen(ids)
        }
        signals.emit(Unit)
    }

    fun observeRequests(): Flow<List<FriendRequest>> {
        // 1. The source of truth: Who is pending?
        val pendingSource = requestManager.pendingChallenges

        // 2. The trigger: emits once on start, then after every change to the seen ids
        val triggerSource = signals.onStart {
            // Combine emits nothing until both sources have emitted once. This first Unit lets the
            // list appear before any signal.
            emit(Unit)
        }

        // 3. The combination (Data + Trigger -> Result)
        return combine(pendingSource, triggerSource) { requests, _ ->
            val allIds = requests.map { it.info.publicId }

            // 4. Filter out the ids that were already seen
            val newIds = allIds - (profilePrefs.sharedPreferences.getStringSet("seen_friend_request", emptySet()) ?: emptySet())

            requests.filter { it.info.publicId in newIds }
        }
    }

}
