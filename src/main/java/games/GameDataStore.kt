package games

import android.content.Context
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.serialization.json.Json

class GameDataStore(context: Context, val json: Json) {

    /**
     * All three members read this one preferences file, so their key names must stay distinct.
     */
    val dataStore = context.dranoVioDataStore
    val postCommentStore = CommentListMapper(dataStore.data, this)
    val lastResultGameIds = LastResultGameIdsFlow(dataStore.data, this)

    /**
     * These key names are persisted on device; renaming one orphans previously stored values.
     */
    companion object {
        val GAME_POST_COMMENT_DATA_KEY = stringPreferencesKey("game_post_comment_data")
        val LAST_AVAILABLE_GAMES_ID_KEY = stringPreferencesKey("last_available_games_id")
        val LAST_RESULT_GAMES_ID_KEY = stringPreferencesKey("last_result_games_id")
    }
}
