package app.flags

import androidx.compose.runtime.staticCompositionLocalOf

object LeagueFlags {
    /**
     * Reading this outside a provider throws; changing the value recomposes everything under the
     * provider.
     */
    val LocalLeagueFlag = staticCompositionLocalOf<Boolean> {
        error("No LeagueFlag provided")
    }

    /** The same local under the name the points panel reads (true: league points, false: experience). */
    val leaguePoints get() = LocalLeagueFlag
}
