/*
 * Maps each preferences snapshot to a list of MemberItem decoded from the hidden-end-banners key,
 * emitting one list per snapshot.
 */
package challenges

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import lastmessage.MemberItem

internal class MemberListFlow(
    private val preferences: Flow<Preferences>,
    private val repository: DranoVioRepository,
) : Flow<List<MemberItem>> {
    override suspend fun collect(collector: FlowCollector<List<MemberItem>>) {
        preferences.collect { snapshot ->
            val jsonString = snapshot[DranoVioRepository.hiddenEndBannersKey] ?: ""
            val list =
                runCatching {
                    if (jsonString.isNotEmpty()) {
                        repository.json.decodeFromString<List<MemberItem>>(jsonString)
                    } else {
                        null
                    }
                }
                    .getOrNull()
                    .orEmpty()
            // Emission suspends until the collector accepts the list, so a slow collector delays
            // reading of the next snapshot.
            collector.emit(list)
        }
    }
}
