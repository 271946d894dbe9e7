package clubtext

import android.content.Context

/**
 * Resolves the club texts of a profile's stats from the app context; the activity component builds
 * one per LeaderboardStatsViewModel.
 */
class ClubTextResolver(val context: Context)
