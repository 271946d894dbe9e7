/*
 * Collects the overview rows for one game in a fixed order: boosted challenges, then challenges
 * without boosts, then bonuses. Each builder may return null, in which case its row is skipped, so
 * the list can be empty. The details builders in this package pass their result straight into
 * GameOverviewDialogUi.
 */
package app.betting2

import app.betting.ui.GameOverviewItemUiState
import app.bonus2.Measurement
import app.challenge3.RegionGame
import app.challenge3.UserBet
import app.competition.models.UserModel
import app.games.logic.GameStatusMapper
import app.rewards7.EventLookup

class GetGameOverview(
    private val getGameChallengeInfos: GetGameChallengeInfos,
    private val getGameBonusInfos: BonusItemBuilder,
    private val getGameChallengeWithoutBoostsInfos: GetGameChallengeWithoutBoostsInfos
) {

    fun buildGameInfos(
        game: RegionGame,
        bet: UserBet?,
        user: UserModel,
        bonuses: List<Measurement>
    ): ArrayList<GameOverviewItemUiState> {
        // A new list is created on each call, so callers can keep or modify it.
        val items = ArrayList<GameOverviewItemUiState>()

        // The side may be null when neither bet carries a value, and teamNameFor then receives
        // null.
        val side = game.bet?.value ?: bet?.betValue

        val teamId = GameStatusMapper.teamNameFor(game, side)

        // A team card is looked up only when the side resolves to a team.
        val teamEvent = teamId?.let { EventLookup.findEventByTeamId(user, it) }
        val gameEvent = EventLookup.findEventById(user, game.event.id)

        val challengeInfo = getGameChallengeInfos.buildChallengeInfo(
            game = game,
            bet = bet,
            user = user,
            bonuses = bonuses
        )
        if (challengeInfo != null) items += challengeInfo

        val challengeInfoWithoutBoosts =
            getGameChallengeWithoutBoostsInfos.buildChallengeWithoutBoostsInfo(
                game = game,
                bet = bet
            )
        if (challengeInfoWithoutBoosts != null) items += challengeInfoWithoutBoosts

        val bonusesInfo = getGameBonusInfos.bonusItem(
            userBet = bet,
            eventCard = gameEvent,
            teamCard = teamEvent
        )
        if (bonusesInfo != null) items += bonusesInfo

        return items
    }

}
