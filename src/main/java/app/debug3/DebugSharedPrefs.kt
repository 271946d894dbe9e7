package app.debug3

import android.content.Context
import android.content.SharedPreferences

/** The debug settings' own preferences file, read and written by DebugLeaguePrefs. */
class DebugSharedPrefs(context: Context) {
    val check: SharedPreferences = context.getSharedPreferences("debug_prefs", Context.MODE_PRIVATE)
}
