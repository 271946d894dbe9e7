/*
 * Holds the dialog's name, header, buy-in count and icon, plus the id that SignIn sends.
 */
package app.partnership

import app.leaderboard2.LeaderboardFeaturedItemUiState as LeaderboardFeaturedItem

data class PartnershipDialogState(
    val challengeId: String,
    val name:String,
    val header: LeaderboardFeaturedItem,
    val buyIn: Int,
    val iconRes: Int)
