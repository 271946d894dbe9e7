/*
 * Serves as a preferences edit block that prunes the cached AvatarType list under
 * GAME_POST_COMMENT_DATA_KEY to entries whose lorroLixId is in ids, then writes the re-encoded
 * list back to the same key.
 */
package games

import androidx.datastore.preferences.core.MutablePreferences
import app.logging.reportFailure
import kotlin.reflect.typeOf
import kotlinx.serialization.serializer

class CachedStoryLoader(
    private val store: GameDataStore,
    private val ids: List<String>
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(context: MutablePreferences) {
        val raw: String = context[GameDataStore.GAME_POST_COMMENT_DATA_KEY] ?: ""
        val json = store.json

        val currentCache: List<AvatarType> = runCatching {
            val poop = if (raw.isNotEmpty()) raw else null
            poop?.let { json.decodeFromString(json.serializersModule.serializer(typeOf<List<AvatarType>>()), it) as List<AvatarType>? }
        }.getOrNull().orEmpty().toMutableList()

        val filtered = currentCache.filter { it.lorroLixId in ids }
        // For example, with ids [a], a cache holding a and b is stored as just a. If encoding
        // fails, the result goes to reportFailure and the key is set to an empty string.
        val encoded = runCatching { json.encodeToString(json.serializersModule.serializer(typeOf<List<AvatarType>>()), filtered) }
        reportFailure(encoded)
        context[GameDataStore.GAME_POST_COMMENT_DATA_KEY] = encoded.getOrNull() ?: ""
    }
}
