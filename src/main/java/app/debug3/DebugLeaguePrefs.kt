/*
 * Exposes one stored preference key, "league", as two state flows, each seeded from the same
 * stored int at construction, with one setter per flow that writes or removes that shared key.
 */
package app.debug3

import kotlinx.coroutines.flow.MutableStateFlow

// The stored value is 0 when unset, 1 for true and 2 for false.
class DebugLeaguePrefs(private val prefs: DebugSharedPrefs) {

    private val leagueFlow_ = MutableStateFlow<Boolean?>(null).apply {
        // Any nonzero value other than 1 decodes to false, not only 2.
        value = prefs.check.getInt("league", 0).let { if (it != 0) it == 1 else null }
    }
    val leagueFlow: MutableStateFlow<Boolean?> = leagueFlow_

    private val leagueOverrideFlow_ = MutableStateFlow<Boolean?>(null).apply {
        value = prefs.check.getInt("league", 0).let { if (it != 0) it == 1 else null }
    }
    val leagueOverrideFlow: MutableStateFlow<Boolean?> = leagueOverrideFlow_

    fun setLeague(league: Boolean?) {
        val check = prefs.check
        // Passing null removes the key instead of storing 0, so the next read falls back to the
        // default 0 and decodes as null.
        if (league != null) check.edit().putInt("league", if (league) 1 else 2).apply()
        else check.edit().remove("league").apply()
        leagueFlow_.value = league
    }

    fun setLeagueOverride(league: Boolean?) {
        val check = prefs.check
        if (league != null) check.edit().putInt("league", if (league) 1 else 2).apply()
        else check.edit().remove("league").apply()
        // Only leagueOverrideFlow_ changes here, and leagueFlow_ keeps its old value though the
        // shared key was rewritten; setLeague does the same the other way round.
        leagueOverrideFlow_.value = league
    }
}
