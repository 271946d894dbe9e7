package endperiod

import android.content.SharedPreferences

/**
 * Wraps the preferences holding shown period ids under "end_period_display".
 */
class EndPeriodPrefs(
    val prefs: SharedPreferences,
)
