/*
 * Models a bet list as a sealed type with an empty placeholder object and a data item carrying one
 * game's teams, odds, stake, payout, outcome and badges. The base overrides equality so the
 * placeholder matches only itself by identity.
 */
package app.games

import app.betting.ui.InformationState
import app.sport.mapping.Sport

sealed class BetGameModel {
    override fun equals(other: Any?): Boolean = when (this) {
        is EmptyBetGameModel -> other === this
        is BetGameItem -> (other as? BetGameItem) == this
    }

    override fun hashCode(): Int = when (this) {
        is EmptyBetGameModel -> System.identityHashCode(this)
        is BetGameItem -> hashCode()
    }

    object EmptyBetGameModel : BetGameModel()
    data class BetGameItem(
        val id: String,
        val name: String,
        val homeTeam: BetTeamModel,
        val awayTeam: BetTeamModel,
        val drawTeam: BetTeamModel?,
        val sport: Sport,
        val informations: InformationState?,
        val potentialWinning: Long?,
        val coinsBet: Long,
        val useBoost: Boolean,
        val gameType: GetGameFooterBettingUiState,
        val question: String?,
        val xp: Int,
        val badges: List<String>,
        val odd: Double,
        val isActiveEvent: Boolean
    ) : BetGameModel() {
        /**
         * Prints under the NewModel label rather than the class name, listing every field.
         */
        override fun toString(): String =
            "NewModel(id=$id, name=$name, homeTeam=$homeTeam, awayTeam=$awayTeam, drawTeam=$drawTeam, " +
                "sport=$sport, informations=$informations, potentialWinning=$potentialWinning, " +
                "coinsBet=$coinsBet, useBoost=$useBoost, gameType=$gameType, question=$question, xp=$xp, " +
                "badges=$badges, odd=$odd, isActiveEvent=$isActiveEvent)"
    }
}
