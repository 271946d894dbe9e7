package games

import androidx.datastore.preferences.core.Preferences
import kotlin.reflect.typeOf
import kotlinx.serialization.serializer

/**
 * Emits one decoded list for each upstream value.
 */
class CachedStoryFlow(
    private val upstream: t70.g_2<Preferences>,
    private val cache: GameDataStore
) : t70.g_2<List<AvatarType>> {

    override suspend fun collect(collector: t70.h_2<List<AvatarType>>) {
        upstream.collect(CachedStoryCollector(collector, cache))
    }

    class CachedStoryCollector(
        private val collector: t70.h_2<List<AvatarType>>,
        private val cache: GameDataStore
    ) : t70.h_2<Preferences> {

        override suspend fun emit(value: Preferences) {
            val raw: String = value[GameDataStore.GAME_POST_COMMENT_DATA_KEY] ?: ""
            val json = cache.json

            // Missing, empty or undecodable data emits an empty list rather than failing the flow.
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
