/*
 * Writes the selected game's region id into the preferences DataStore under
 * GameDataStore.EntryKey.
 */
package app.brateno

import androidx.datastore.preferences.core.edit
import com.selmenix.games.daily.AvailableGamesViewModel
import games.GameDataStore
import games.ui.state.ScreenState

/**
 * Lambda wrapper: tanlangan o'yin id sini DataStore ga yozadi.
 */
class LoadGameLambda(
    private val viewModel: AvailableGamesViewModel,
    private val selectedGame: ScreenState.GameItem,
) {
    suspend operator fun invoke() {
        // edit suspends until the write is stored, and any existing value under the key is
        // overwritten.
        viewModel.gamePreferences.dataStore.edit { prefs ->
            prefs[GameDataStore.EntryKey] = selectedGame.regionGameId
            prefs
        }
    }
}
