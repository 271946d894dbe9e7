/*
 * Turns a stream of preference snapshots into a stream of cached AvatarType lists. Collecting
 * wraps the downstream collector in CachedStoryCollector, which decodes the JSON under
 * GAME_POST_COMMENT_DATA_KEY with the store's Json and passes on one list per snapshot.
 */
package games

import androidx.datastore.preferences.core.Preferences
import kotlin.reflect.typeOf
import kotlinx.serialization.serializer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CachedStoryFlow(
    private val upstream: Flow<Preferences>,
    private val cache: GameDataStore
) : Flow<List<AvatarType>> {

    override suspend fun collect(collector: FlowCollector<List<AvatarType>>) {
        upstream.collect(CachedStoryCollector(collector, cache))
    }

    class CachedStoryCollector(
        private val collector: FlowCollector<List<AvatarType>>,
        private val cache: GameDataStore
    ) : FlowCollector<Preferences> {

        override suspend fun emit(value: Preferences) {
            val raw: String = value[GameDataStore.GAME_POST_COMMENT_DATA_KEY] ?: ""
            val json = cache.json

            // A missing key, an empty string or JSON that fails to decode all end as an empty
            // list, so downstream never sees null.
            val decoded: List<AvatarType> = runCatching {
                val postTextKey = if (raw.isNotEmpty()) {
                    raw
                } else {
                    null
                }
                postTextKey?.let { json.decodeFromString(json.serializersModule.serializer(typeOf<List<AvatarType>>()), it) as List<AvatarType>? }
            }.getOrNull().orEmpty()

            collector.emit(decoded)
        }
    }
}
