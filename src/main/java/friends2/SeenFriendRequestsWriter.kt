/*
 * Adds request ids to the stored "seen_friend_request" set without losing earlier ids or repeating
 * any, saving asynchronously through apply.
 */
package friends2

class SeenFriendRequestsWriter(
    private val store: FriendPrefs,
    private val requestIds: List<String>,
) {
    fun write() {
        val cached = store.sharedPreferences
            .getStringSet("seen_friend_request", emptySet()) ?: emptySet()
        val publicIds = (cached + requestIds).toSet()
        store.sharedPreferences.edit()
            .putStringSet("seen_friend_request", publicIds)
            .apply()
    }
}
