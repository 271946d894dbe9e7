/*
 * Applies the same append-and-trim as CommentListAppender, but to the string list under
 * LAST_RESULT_GAMES_ID_KEY, keeping up to 300 distinct JSON-encoded entries.
 */
package games

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import app.logging.reportFailure

class CommentListAppenderAlt(
    private val repository: GameDataStore,
    private val comment: String,
) {
    suspend operator fun invoke(prefs: MutablePreferences) {
        val oldString = prefs[GameDataStore.LAST_RESULT_GAMES_ID_KEY].orEmpty()
        val list: List<String> = runCatching {
            if (oldString.isNotEmpty()) repository.json.decodeFromString<List<String>>(oldString) else null
        }.getOrNull()
            ?: emptyList()

        // Appending a value already present changes nothing: [a, b] plus a stays [a, b], since
        // distinct keeps the earlier copy.
        val items = (list + comment).distinct().takeLast(300)
        val result = runCatching { repository.json.encodeToString(items) }
        result.reportFailure()
        // A failed encode stores an empty string, which the next call reads back as an empty list.
        prefs[GameDataStore.LAST_RESULT_GAMES_ID_KEY] = result.getOrNull().orEmpty()
    }
}
