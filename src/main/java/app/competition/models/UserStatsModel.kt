package app.competition.models

import app.sport.mapping.Sport

/**
 * Model that describe User's complete stats concerning a [sportType].
 *
 * @property sportType Sport concerned
 */
data class UserStatsModel(
    val sportType: Sport,
    val betsWon: Int,
    val betsLost: Int,
    val highestVictory: Int,
)
