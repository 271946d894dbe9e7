/*
 * Adds one string to a JSON list of strings stored under LAST_AVAILABLE_GAMES_ID_KEY while a
 * preferences edit is open, keeping at most 300 unique entries.
 */
package games

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import app.logging.reportFailure

class CommentListAppender(
    private val repository: GameDataStore,
    private val comment: String,
) {
    suspend operator fun invoke(prefs: MutablePreferences) {
        // A missing key, an empty value or an undecodable value all start from an empty list.
        val value = prefs[GameDataStore.LAST_AVAILABLE_GAMES_ID_KEY].orEmpty()
        val list: List<String> = runCatching {
            if (value.isNotEmpty()) repository.json.decodeFromString<List<String>>(value) else null
        }.getOrNull() ?: emptyList()

        // distinct keeps the first copy, so a repeated comment keeps its old place; with 300
        // stored plus a new one, takeLast drops the oldest.
        val items = (list + this@CommentListAppender.comment).distinct().takeLast(300)
        val result = runCatching { repository.json.encodeToString(items) }
        result.reportFailure()
        // On encoding failure the error is reported and the key becomes an empty string, clearing
        // the list.
        prefs[GameDataStore.LAST_AVAILABLE_GAMES_ID_KEY] = result.getOrNull().orEmpty()
    }
}
