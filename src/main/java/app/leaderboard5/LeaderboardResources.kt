/*
 * Holds a private Android Context and declares no members.
 */
package app.leaderboard5

import android.content.Context

class LeaderboardResources(
    private val context: Context
) {

}
