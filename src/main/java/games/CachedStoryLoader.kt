package games

import app.logging.reportFailure
import kotlin.reflect.typeOf

class CachedStoryLoader(
    private val context: b5.a_2,
    private val store: GameDataStore,
    private val ids: List<String>
) {
    /**
     * Keeps only cached entries whose id is in ids and writes them back under the same key.
     */
    fun load() {
        val raw: String = context.b(GameDataStore.GAME_POST_COMMENT_DATA_KEY) ?: ""
        val json = store.json

        val currentCache: List<AvatarType> = runCatching {
            val poop = if (raw.isNotEmpty()) raw else null
            // Missing, empty or undecodable data becomes an empty list.
            poop?.let { json.a(h80.n_2.a(json.b, typeOf<List<AvatarType>>()), it) as List<AvatarType>? }
        }.getOrNull().orEmpty().toMutableList()

        val filtered = currentCache.filter { it.id in ids }
        val encoded = runCatching { json.b(h80.n_2.a(json.b, typeOf<List<AvatarType>>()), filtered) }
        reportFailure(encoded)
        // On encoding failure the error is reported and an empty string is stored.
        context.d(GameDataStore.GAME_POST_COMMENT_DATA_KEY, encoded.getOrNull() ?: "")
    }
}
