/*
 * One banner team's name, logo and score, defaulting to empty name and nulls.
 */
package app.challenge3

data class GameLightBannerInfoTeamUiState(
    val name: String = "",
    val logo: RegionGameIcon? = null,
    val score: String? = null
)
