/*
 * Builds the overview row for challenges counted without boosts. It uses the raw odds of the
 * chosen side instead of a boosted coefficient, and it returns null when no side is known or the
 * game is lost.
 */
package app.betting2

import android.content.Context
import app.betting.ui.GameOverviewItemUiState
import app.betting.ui.ImageSource
import app.betting.ui.GameOverviewItemType
import app.challenge3.RegionGame
import app.challenge3.UserBet
import app.games.logic.GameStatusMapper
import app.ui4.formatSigned
import com.selmenix.squad.R

class GetGameChallengeWithoutBoostsInfos(
    private val appContext: Context,
    private val getChallengesBadgesAndPoints: GameSummaryFactory,
) {

    fun buildChallengeWithoutBoostsInfo(
        game: RegionGame,
        bet: UserBet?,
    ): GameOverviewItemUiState? {
        // The side comes from the game's bet first, then from the pending bet; if neither has a
        // value, there is no row.
        val label = game.bet?.value ?: bet?.betValue ?: return null

        // Missing odds default to 1.0, which leaves the points unscaled by odds.
        val coef = GameStatusMapper.oddsFor(game, label) ?: 1.0

        val isLost = game.result != null && GameStatusMapper.isLost(game)

        // The noBoostOnly flag is true here, the only difference from the boosted row's summary
        // call.
        val challenge = getChallengesBadgesAndPoints
            .buildTeamSummary(game, coeff = coef, noBoostOnly = true)
            .takeIf { !isLost }
            ?: return null

        val badges = challenge.badges.map { ImageSource.ImageUrl(it) }

        val title = appContext.getString(R.string.common_challenges_noBoost)
        val description = appContext.getString(
            R.string.ranking_leaderboard_points_value,
            challenge.totalPoints.formatSigned()
        )

        return GameOverviewItemUiState(
            title = title,
            description = description,
            assets = badges,
            type = GameOverviewItemType.ChallengeWithoutBoosts
        )
    }
}
