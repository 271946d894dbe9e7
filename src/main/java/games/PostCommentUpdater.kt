/*
 * Inserts or replaces one GamePostCommentStoreModel in the JSON list stored under
 * GAME_POST_COMMENT_DATA_KEY while a preferences edit is open. It then logs the resulting list and
 * writes it back.
 */
package games

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import app.log.AppLog
import app.logging.reportFailure
import utils.mutateAdd

class PostCommentUpdater(
    private val repository: GameDataStore,
    private val post: GamePostCommentStoreModel,
) {
    suspend operator fun invoke(prefs: MutablePreferences) {
        val value = prefs[GameDataStore.GAME_POST_COMMENT_DATA_KEY].orEmpty()
        // Missing, empty or undecodable data starts from an empty list, so a corrupt value is
        // replaced by a list that holds only this post.
        val oldItems: List<GamePostCommentStoreModel> =
            runCatching {
                if (value.isNotEmpty()) repository.json.decodeFromString<List<GamePostCommentStoreModel>>(value) else null
            }
                .getOrNull()
                ?: emptyList()
        // Replaces the entry of the same league game or adds the post.
        val newItems = oldItems.toMutableList().mutateAdd(
            post, { post }, {
                it.lorroLixId == post.lorroLixId
            }
        )
        // Unlike the string appenders, this code trims nothing, so the stored list and this log
        // line grow with each new lorroLixId.
        AppLog.forest.log("setGamePostCommentDataFlow: $newItems")
        val result = runCatching { repository.json.encodeToString(newItems) }
        result.reportFailure()
        // On encoding failure the error is reported and the key becomes an empty string, which
        // drops every stored post.
        prefs[GameDataStore.GAME_POST_COMMENT_DATA_KEY] = result.getOrNull().orEmpty()
    }
}
