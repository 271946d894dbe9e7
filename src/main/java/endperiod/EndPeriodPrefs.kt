package endperiod

import android.content.SharedPreferences

/**
 * Wraps the preferences holding shown period ids under "end_period_display".
 */
class EndPeriodPrefs(
    val prefs: SharedPreferences,
) {
    /** Stores a period id as shown, so EndPeriodChecker no longer offers its end screen. */
    fun addPeriodId(id: String) {
        val shown = prefs.getStringSet("end_period_display", emptySet()).orEmpty()
        prefs.edit().putStringSet("end_period_display", shown + id).apply()
    }
}
