/*
 * Builds the display state for one outcome tile (home, draw or away) of a game. It asks the
 * GameStateResolver for the tile's editable state and looks up the user's card for the tile's team
 * and the booster for the game's event. It scales the game's odds by the summed bonuses and
 * formats the odd for this outcome. It then picks a card icon and a resized shirt image and packs
 * everything into a GameTeamUiState. GetGameUiState calls createTeamUiState once per outcome.
 */
package app.betting2

import android.content.Context
import app.betting.ui.GameTeamUiState
import app.betting.ui.TeamEditableState
import app.challenge3.GameStatus
import app.challenge3.MatchResult2
import app.challenge3.RegionGame
import app.challenge3.UserBet
import app.competition.models.UserModel
import app.games.logic.GameStatusMapper
import odds.OddFormat
import app.rewards7.EventLookup
import app.ui4.OddsFormatter
import app.ui4.resizeUrl
import com.selmenix.squad.R

class GetGameTeamUiState(
    private val context: Context,
    private val getTeamUiType : GameStateResolver
){
    fun createTeamUiState(
        lorroLix : RegionGame,
        user: UserModel,
        userBet: UserBet?,
        teamType: MatchResult2,
        oddSettings : OddFormat,
        isEventInPast: Boolean
    ): GameTeamUiState{
        val uiType = getTeamUiType.resolveGameState(
            userBet = userBet,
            lorroLix = lorroLix,
            teamType = teamType,
            // GetGameUiState hands each tile its changeBetSelection (the game takes a pick) under this name
            editable = isEventInPast,
        )
        val gameStatus = teamType.toGameStatus()
        val teamName = GameStatusMapper.teamNameFor(lorroLix, gameStatus)

        // A null team name is looked up as an empty string. Both lookups yield null when the user
        // has no matching card or booster.
        val playerInfo = EventLookup.findEventByTeamId(user, teamName.orEmpty())
        val boosterInfo = EventLookup.findEventById(user, lorroLix.event.id)

        // A missing card or booster counts as 0, so the sum is never null despite the declared
        // type; a card bonus of 0.1 plus a booster bonus of 0.05 gives 0.15.
        val bonusValue: Float? = (playerInfo?.bonus ?: 0f) +
                (boosterInfo?.bonus ?: 0f)

        val hasBonusBoost = false
        // Odds multiplier: base factor plus the summed card bonuses
        val factor = (if (hasBonusBoost) 1.10 else 1.0) + (bonusValue ?: 0f)

        // With hasBonusBoost fixed at false, a summed bonus of 0.15 turns a home odd of 2.0 into
        // 2.0 × 1.15 = 2.3.
        val homeOdds = lorroLix.homeOdd * factor
        val awayOdds = lorroLix.awayOdd * factor
        // Games without a draw odd keep drawOdds null.
        val drawOdds = lorroLix.drawOdd?.let { value ->
            value * factor
        }

        val displayedOdds = when (teamType) {
            MatchResult2.Away -> awayOdds
            MatchResult2.Draw -> drawOdds
            MatchResult2.Home -> homeOdds
        }

        val oddsLabel = displayedOdds?.let { value ->
            OddsFormatter.format(value, oddSettings)
        } ?: GameStatusMapper.oddsFor(lorroLix, gameStatus)?.let { value ->
            OddsFormatter.format(value, oddSettings)
        }

        val displayName = when (teamType) {
            MatchResult2.Away -> lorroLix.awayTeam.name
            MatchResult2.Draw -> context.getString(R.string.common_draw)
            MatchResult2.Home -> lorroLix.homeTeam.name
        }

        // The tile counts as selected when the game's placed bet or the user's pending bet is this
        // outcome, or when the resolver reports EditableUnselected.
        val selectedTeam = lorroLix.bet?.value == gameStatus ||
                userBet?.betValue == gameStatus ||
                uiType == TeamEditableState.EditableUnselected

        // Branches are checked in order: card and booster together, card only, booster only.
        // Unselected tiles get the disabled variant, and a card rarity outside 1 to 3 yields no
        // icon.
        val boosterIcon = when {
            playerInfo != null && boosterInfo != null -> when {
                !selectedTeam -> R.drawable.ic_card_and_epic_disable
                playerInfo.card.rarity == 1 -> R.drawable.ic_card_rarity_1_and_epic
                playerInfo.card.rarity == 2 -> R.drawable.ic_card_rarity_2_and_epic
                playerInfo.card.rarity == 3 -> R.drawable.ic_card_rarity_3_and_epic
                else -> null
            }

            playerInfo != null -> when {
                !selectedTeam -> R.drawable.ic_card_disable
                playerInfo.card.rarity == 1 -> R.drawable.ic_card_rarity_1_enabled
                playerInfo.card.rarity == 2 -> R.drawable.ic_card_rarity_2_enabled
                playerInfo.card.rarity == 3 -> R.drawable.ic_card_rarity_3_enabled
                else -> null
            }

            boosterInfo != null -> {
                if (!selectedTeam) R.drawable.ic_card_epic_disable else R.drawable.ic_card_rarity_4_enabled
            }

            else -> null
        }

        // Home uses the home team's home shirt and away uses the away team's away shirt, both
        // resized with 300; any other status yields no image.
        val imageUrl = when (gameStatus) {
            GameStatus.Home -> lorroLix.homeTeam.shirtUrlHome?.let { it.resizeUrl(300) }
            GameStatus.Away -> lorroLix.awayTeam.shirtUrlAway?.let { it.resizeUrl(300) }
            else -> null
        }

        return GameTeamUiState(
            name = displayName,
            odd = oddsLabel.orEmpty(),
            jersey = imageUrl,
            cardRes = boosterIcon,
            teamUiType = uiType,
        )
    }
}
