/*
 * Appends one string to the JSON list of strings stored under the ended-challenge-seen key,
 * writing into the MutablePreferences the caller passes in while editing preferences.
 */
package challenges

import androidx.datastore.preferences.core.MutablePreferences
import app.logging.reportFailure
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

internal class AppendToEndedChallengeSeenList(
    private val repository: DranoVioRepository,
    private val item: String,
) {
    suspend operator fun invoke(result: MutablePreferences) {
        val key = DranoVioRepository.endedChallengeSeenKey
        val raw = result[key] ?: ""
        val current =
            runCatching {
                if (raw.isNotEmpty()) {
                    repository.json.decodeFromString<List<String>>(raw)
                } else {
                    null
                }
            }
                .getOrNull()
                .orEmpty()
        // Duplicates are kept: stored ["a"] plus "a" gives ["a","a"].
        val updated = current + item
        val encoded = runCatching { repository.json.encodeToString(updated) }
        encoded.reportFailure()
        // If encoding fails, the failure is reported and the key keeps its old value.
        result[key] = encoded.getOrNull() ?: return
    }
}
