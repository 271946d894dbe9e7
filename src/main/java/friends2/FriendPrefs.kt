package friends2

import android.content.SharedPreferences

/**
 * Gives access to the SharedPreferences used to track seen friend requests.
 */
class FriendPrefs(val sharedPreferences: SharedPreferences) {
    /** Adds [requestIds] to the stored seen ids. */
    fun markSeen(requestIds: List<String>) = SeenFriendRequestsWriter(this, requestIds).write()

}
