/*
 * Turns a stream of preference snapshots into a stream of ChallengeItem lists decoded from the
 * last-notifications key, using the repository's Json instance.
 */
package challenges

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import lastmessage.ChallengeItem

internal class ChallengeListFlow(
    private val preferences: Flow<Preferences>,
    private val repository: DranoVioRepository,
) : Flow<List<ChallengeItem>> {
    override suspend fun collect(collector: FlowCollector<List<ChallengeItem>>) {
        // One list is emitted per snapshot, even when the decoded list has not changed.
        preferences.collect { snapshot ->
            val jsonString = snapshot[DranoVioRepository.lastNotificationsKey] ?: ""
            val list =
                runCatching {
                    if (jsonString.isNotEmpty()) {
                        repository.json.decodeFromString<List<ChallengeItem>>(jsonString)
                    } else {
                        null
                    }
                }
                    .getOrNull()
                    .orEmpty()
            collector.emit(list)
        }
    }
}
