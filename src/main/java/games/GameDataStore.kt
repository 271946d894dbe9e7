package games

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

class GameDataStore(context: Context, val json: Json) {

    /**
     * All three members read this one preferences file, so their key names must stay distinct.
     */
    val dataStore = context.dranoVioDataStore
    val postCommentStore = CommentListMapper(dataStore.data, this)
    val lastResultGameIds = LastResultGameIdsFlow(dataStore.data, this)

    fun findStoryById(id: String): Flow<GamePostCommentStoreModel?> =
        CachedStoryFlow(dataStore.data, this).map { stories -> stories.firstOrNull { it.lorroLixId == id } }

    /** Stores a game's latest post and event counts (PostCommentUpdater replaces the game's entry). */
    suspend fun updateGameData(model: GamePostCommentStoreModel) {
        dataStore.edit { PostCommentUpdater(this, model)(it) }
    }

    /** Marks a game's bet result as seen: its id joins the newest 300 stored result ids. */
    suspend fun updateGameConfig(lorroLixId: String) {
        dataStore.edit { CommentListAppenderAlt(this, lorroLixId)(it) }
    }

    /**
     * These key names are persisted on device; renaming one orphans previously stored values.
     */
    companion object {
        val GAME_POST_COMMENT_DATA_KEY = stringPreferencesKey("game_post_comment_data")
        val LAST_AVAILABLE_GAMES_ID_KEY = stringPreferencesKey("last_available_games_id")
        val LAST_RESULT_GAMES_ID_KEY = stringPreferencesKey("last_result_games_id")
    }
}
