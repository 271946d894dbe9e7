/*
 * Stores the given game id as last seen. apply writes asynchronously, and registered listeners
 * then emit the new id.
 */
package app.lastseen

class SaveLastSeenGame(
    private val repository: GameStateRepository,
    private val gameId: String
) {

    suspend fun save() {
        val editor = repository.sharedPrefs.prefs.edit()
        editor.putString(sharedPreferenceKey, gameId)
        editor.apply()
    }
}
