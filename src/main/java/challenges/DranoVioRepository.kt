package challenges

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.data.dataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import lastmessage.ChallengeItem
import lastmessage.MemberItem

/**
 * What the user has seen of the challenges, kept in the app's preferences data store as JSON
 * lists: the ended leaderboards seen, the ended banners closed and the last chat message dates.
 */
class DranoVioRepository(
    context: Context,
    val json: Json,
) {
    private val dataStore = context.dataStore

    /** The message ids last handed to StoreChallengeList. */
    var messageIds: List<String> = emptyList()

    /** Ids of the ended challenges whose leaderboard was shown; missing or bad data reads as none. */
    val hasSeenFlow: Flow<List<String>> = dataStore.data.map { snapshot ->
        decodeList<String>(snapshot[endedChallengeSeenKey])
    }

    /** The ended banners the user closed, with the date each was closed. */
    val hiddenEndBannersFlow: Flow<List<MemberItem>> = MemberListFlow(dataStore.data, this)

    val endedSeenFlow: Flow<List<MemberItem>> = hiddenEndBannersFlow

    /** The last chat message date stored for each challenge. */
    val lastNotificationsFlow: Flow<List<ChallengeItem>> = dataStore.data.map { decodeList<ChallengeItem>(it[lastNotificationsKey]) }

    /** Whether the user has seen the multiple-challenges feature. */
    val hasSeenFeatureFlow: Flow<Boolean> = dataStore.data.map { it[hasSeenFeatureKey] == true }

    /** Records that the user has opened the private challenges (the multiple-challenges feature). */
    suspend fun storeFirstLaunch(seen: Boolean) {
        dataStore.edit { it[hasSeenFeatureKey] = seen }
    }

    suspend fun addSeenLeaderboard(id: String) {
        dataStore.edit { AppendToEndedChallengeSeenList(this, id)(it) }
    }

    /** Stores the challenge's last message date, replacing the one stored for it before. */
    suspend fun updateLastNotifications(item: ChallengeItem) {
        dataStore.edit { preferences ->
            val current = decodeList<ChallengeItem>(preferences[lastNotificationsKey])
            preferences[lastNotificationsKey] = json.encodeToString(current.filterNot { it.id == item.id } + item)
        }
    }

    private inline fun <reified T> decodeList(raw: String?): List<T> =
        runCatching { if (!raw.isNullOrEmpty()) json.decodeFromString<List<T>>(raw) else null }
            .getOrNull()
            .orEmpty()

    companion object {
        val hasSeenFeatureKey = booleanPreferencesKey("challenges_has_seen_feature")
        val endedChallengeSeenKey = stringPreferencesKey("challenges_ended_seen")
        val pendingRequestCloseKey = stringPreferencesKey("challenges_pending_request_closed")
        val hiddenEndBannersKey = stringPreferencesKey("challenges_hidden_end_banners")
        val lastNotificationsKey = stringPreferencesKey("challenges_last_notifications")
    }
}
