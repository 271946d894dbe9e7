/*
 * Carries the integer multiplier for the club part of GamesInfoBannerUiState.
 */
package app.games.banner

data class GamesInfoClubBannerUiState(
  val multiplier: Int
)
