/*
 * Turns a stream of preference snapshots into the string list decoded from
 * LAST_AVAILABLE_GAMES_ID_KEY, the same entry CommentListAppender writes. Each snapshot goes
 * through the nested collector, which emits exactly one decoded value per snapshot.
 */
package games

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString

class CommentListMapper(
    private val source: Flow<Preferences>,
    private val repository: GameDataStore,
) : Flow<List<String>?> {
    override suspend fun collect(collector: FlowCollector<List<String>?>) {
        // The flow is cold: every collector starts its own collection of source.
        source.collect(CommentListTransformer(collector, repository))
    }

    class CommentListTransformer(
        private val collector: FlowCollector<List<String>?>,
        private val repository: GameDataStore,
    ) : FlowCollector<Preferences> {

        override suspend fun emit(value: Preferences) {
            val oldString = value[GameDataStore.LAST_AVAILABLE_GAMES_ID_KEY].orEmpty()
            // Emits null rather than an empty list when the key is absent, empty or fails to
            // decode, so consumers must handle null.
            collector.emit(runCatching {
                if (oldString.isNotEmpty()) repository.json.decodeFromString<List<String>>(oldString) else null
            }.getOrNull())
        }

    }
}
