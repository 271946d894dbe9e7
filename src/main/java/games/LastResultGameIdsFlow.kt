/*
 * Turns each Preferences snapshot from source into the stored list of result game ids, decoded
 * with the GameDataStore's Json. Every upstream snapshot yields one value, so a change to any
 * other key emits again.
 */
package games

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString

class LastResultGameIdsFlow(
    private val source: Flow<Preferences>,
    private val dataStore: GameDataStore
) : Flow<List<String>?> {
    override suspend fun collect(collector: FlowCollector<List<String>?>) {
        source.collect(GameIdsCollector(collector, dataStore))
    }

    private class GameIdsCollector(
        private val collector: FlowCollector<List<String>?>,
        private val dataStore: GameDataStore
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            val json = value[GameDataStore.LAST_RESULT_GAMES_ID_KEY] ?: ""
            // A missing key and undecodable JSON both become null, so collectors cannot tell them
            // apart.
            val decoded = runCatching {
                if (json.isNotEmpty()) dataStore.json.decodeFromString<List<String>>(json) else null
            }.getOrNull()
            collector.emit(decoded)
        }
    }
}
