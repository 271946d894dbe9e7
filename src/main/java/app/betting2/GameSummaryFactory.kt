/*
 * Builds the optional challenge-badge summary for one game and side, combining the given
 * coefficient with the game's challenge icons.
 */
package app.betting2

import android.content.Context
import app.betting.ui.ChallengeLightUiState
import app.challenge3.RegionGame
import app.ui4.resizeUrl
import kotlin.math.roundToInt

class GameSummaryFactory(
    val context: Context,
) {

    fun buildTeamSummary(
        game: RegionGame,
        coeff: Double,
        noBoostOnly: Boolean,
    ): ChallengeLightUiState? {
        // Keeps either only noBoost challenges or only the others. Each takes its small icon, else
        // its full icon. Challenges with neither are dropped, and the rest are resized to 80.
        val iconUrls = game.challenges
            .let { if (noBoostOnly) it.filter { item -> item.noBoost } else it.filter { item -> !item.noBoost } }
            .map { value -> value.assetIconSmall ?: value.assetIcon }
            .mapNotNull { value -> value?.let { url -> url.resizeUrl(80) } }

        // The coefficient is scaled to whole points, so 1.25 becomes 125 and 1.005 rounds to 100
        // or 101 by double precision.
        val challengeLightUiState = ChallengeLightUiState(
            totalPoints = (coeff * 100).roundToInt(),
            badges = iconUrls
        )

        // With no icons left the summary is null, whatever the coefficient.
        return if (iconUrls.isNotEmpty()) challengeLightUiState else null
    }

}
