/*
 * Holds one user's stats for the share card; avatarDrawable is filled later from avatar.
 */
package app.profile.ui

import android.graphics.drawable.Drawable

data class UserStatsUiState(
    val avatar: String = "",
    val gamesCount: Int = 0,
    val rank: String = "-",
    val successRate: Int = 0,
    val avatarDrawable: Drawable? = null
)
