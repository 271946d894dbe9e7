/*
 * Banner UI state: a message, a close-button flag and an optional club banner.
 */
package app.games.banner

data class GamesInfoBannerUiState(
  val message: String = "",
  val displayCloseButton: Boolean = false,
  val clubBanner: GamesInfoClubBannerUiState? = null,
)
