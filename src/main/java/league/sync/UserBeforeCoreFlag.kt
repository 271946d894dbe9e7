package league.sync

class UserBeforeCoreFlag(
    val  leagueSync: LeagueSync
) : suspend (Boolean) -> Unit {
     /**
      * apply() updates memory at once and writes to disk asynchronously.
      */
     override suspend fun invoke(hasCoreMecanics: Boolean) {
        // Only ever sets the flag to true, never clears it
        if (!hasCoreMecanics) {
            leagueSync.sharedPrefs.prefs.edit().putBoolean("isUserBeforeCoreMecanics", true).apply()
        }
    }
}
