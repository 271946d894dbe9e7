/*
 * Builds the boosted challenge row of a game's overview. The coefficient comes from
 * CoefCalculator, either through its league calculation or through its card-based calculation.
 * Both public paths end in one private builder, which asks GameSummaryFactory for the team summary
 * and turns its badges and points into a row.
 */
package app.betting2

import android.content.Context
import app.betting.ui.GameOverviewItemUiState
import app.betting.ui.ImageSource
import app.betting.ui.GameOverviewItemType
import app.bonus2.Measurement
import app.challenge3.RegionGame
import app.challenge3.UserBet
import app.competition.models.UserModel
import app.games.logic.GameStatusMapper
import app.model.card.CardItem
import app.ui4.formatSigned
import com.selmenix.squad.R

class GetGameChallengeInfos(
    private val appContext: Context,
    private val getGameBoostPercent: CoefCalculator,
    private val getChallengesBadgesAndPoints: GameSummaryFactory,
) {

    fun buildChallengeInfo(
        game: RegionGame,
        bet: UserBet?,
        user: UserModel,
        bonuses: List<Measurement>,
    ): GameOverviewItemUiState? {
        // Only the coefficient from the returned pair is kept; the profit component is ignored.
        val (coef, _) = getGameBoostPercent.calculateCoefForLeague(
            lorroLix = game,
            userBet = bet,
            user = user,
            boosts = bonuses
        )
        return buildItem(game, coef)
    }

    /** The same row, for a team card and an event card already looked up. */
    fun buildItem(bonuses: List<Measurement>, game: RegionGame, bet: UserBet?, teamCard: CardItem?, eventCard: CardItem?): GameOverviewItemUiState? =
        buildItem(game, getGameBoostPercent.calculateCoef(bonuses, game, bet, teamCard, eventCard).coeff)

    private fun buildItem(game: RegionGame, coef: Double): GameOverviewItemUiState? {

        // A game without a result is never counted as lost, so pending games still get a row.
        val isLost = game.result != null && GameStatusMapper.isLost(game)

        // The summary is built first and then discarded for a lost game, which yields null and
        // therefore no row.
        val challenge = getChallengesBadgesAndPoints
            .buildTeamSummary(game, coeff = coef, noBoostOnly = false)
            .takeIf { !isLost }
            ?: return null

        val badges = challenge.badges.map { ImageSource.ImageUrl(it) }

        // When hasTormeFen is set, the private-challenge icon is appended after all the badge
        // images.
        val assets = if (game.hasTormeFen) {
            badges + ImageSource.Icon(R.drawable.ic_private_challenge_24)
        } else {
            badges
        }
        val title = appContext.getString(R.string.common_challenges)
        // Total points are shown through formatSigned inside the leaderboard points string.
        val description = appContext.getString(
            R.string.ranking_leaderboard_points_value,
            challenge.totalPoints.formatSigned()
        )

        return GameOverviewItemUiState(
            title = title,
            description = description,
            assets = assets,
            type = GameOverviewItemType.Challenge
        )
    }
}
