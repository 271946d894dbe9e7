/*
 * Holds one sport's display name and its three card statistics.
 */
package app.sport.stats

import app.sport.mapping.Sport

data class SportStatsCardUiState(
  val sport: Sport,
  val sportName: String,
  val highestVictory: Int,
  val gamesCount: Int,
  val winRate: Int
)
