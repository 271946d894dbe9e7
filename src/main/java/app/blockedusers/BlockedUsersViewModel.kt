/*
 * Holds a flow of the current user's blocked users, read from their PubNub UUID metadata. Each
 * method fetches that metadata again. Unblocking writes back the list without that user, and it
 * updates the flow only if the write returns a result. Without a PubNub client, both methods
 * return early and change nothing.
 */
package app.blockedusers

import account.sync.PubnubInitializer
import account.sync.UserSync
import app.util2.awaitResult
import app.util2.extractBlockedUsers
import chat.model.BlockedUser
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Blocked Users
 * -------------------
 * Loads the users blocked by the current user from the PubNub custom field
 * Actions: Unblock user removes them from the PubNub custom field
 */
class BlockedUsersViewModel(private val pubnubRepo: PubnubInitializer, private val userManager: UserSync, private val json: Json) {
    private val blockedUsers = MutableStateFlow<List<BlockedUser>>(listOf())
    val blockedUsersFlow = blockedUsers

    suspend fun loadBlockedUsers() {
        val pubnub = pubnubRepo.getPubNub() ?: return
        val uuidResult = pubnub.getUUIDMetadata(userManager.getUser().publicId, includeCustom = true).awaitResult()
        val uuid = uuidResult.getOrNull()
        // A failed or empty fetch yields an empty list, which clears the flow.
        val list = uuid?.extractBlockedUsers(json) ?: listOf()
        blockedUsers.value = list
    }

    suspend fun unblockUser(userId: String) {
        val pubnub = pubnubRepo.getPubNub() ?: return
        val uuidResult = pubnub.getUUIDMetadata(userManager.getUser().publicId, includeCustom = true).awaitResult()
        val uuid = uuidResult.getOrNull()
        val list = uuid?.extractBlockedUsers(json) ?: listOf()
        // Other custom entries are kept so the write replaces only the blocked key; it starts from
        // an empty map when there is no custom data.
        var customMap: MutableMap<String, Any?> = (uuid?.data?.custom as? MutableMap<String, Any?>) ?: mutableMapOf()
        // An id not in the list returns here without writing anything.
        val user = list.find { it.userId == userId } ?: return
        val notBlocked = list - user
        customMap["blocked"] = json.encodeToString(notBlocked)
        val setResult = pubnub.setUUIDMetadata(userManager.getUser().publicId, custom = customMap, includeCustom = true).awaitResult()
        if (setResult.getOrNull() == null) return
        blockedUsers.value = notBlocked
    }
}
