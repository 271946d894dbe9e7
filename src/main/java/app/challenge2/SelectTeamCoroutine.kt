/*
 * Handles picking a side for the current game in three steps. First it may send a CardSelected
 * event for the user's card of the picked team, when that card is out of its upgrade cooldown and
 * the user has enough copies and coins for its next level. Next it launches, without waiting, a
 * job that marks any sign-in brand challenge for the game as seen and asks the UI to show its
 * partnership dialog. Last it toggles the bet: picking the result already stored removes the
 * game's bet, and any other pick stores the picked result with a zero stake.
 */
package app.challenge2

import app.challenge3.MatchResult2
import app.challenge3.UserBet
import app.game.UiEvent
import app.games.logic.GameStatusMapper
import app.partnership.markChallengeSeen
import app.friends.model.RewardType
import app.partnership.PartnershipDialogState
import app.ui.spanned.orZero
import app.ui4.anyMatch
import app.ui4.upsert
import com.selmenix.squad.R
import org.threeten.bp.LocalDate
import games.GameCopyMapper
import games.GameIdFilter
import games.GameIdLeagueFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectTeamCoroutine(
    private val scope: CoroutineScope,
    private val viewModel: LorroLixViewModel,
    private val teamType: MatchResult2
) {
  suspend fun selectTeam() {
    // While the flow holds no value, every step is skipped, including the bet update.
    viewModel.lorroLixFlow.value ?: return

    val cardUpgradeManager = viewModel.cardUpgradeManager
    val gameId = viewModel.lorroLixId

    // team is null when the game is not among the cached games, or when GameStatusMapper gives no
    // name for the picked result.
    val team = cardUpgradeManager.gamesManagerV2.getCachedGames().find { it.id == gameId }?.let { GameStatusMapper.teamNameFor(it, teamType.toGameStatus()) }
    val cardToSelect = if (team != null) {
      val user = cardUpgradeManager.userManager.getUser()
      val selectCard = user.newCards.find { it.card.id == team }
      if (selectCard != null) {
        val cardUpgradeState = cardUpgradeManager.loadCachedUpgrades().find { it.cardId == selectCard.card.id }
        // Skips the card when a cached upgrade's updateDate plus 15 days is still after today,
        // so only during the cooldown after an upgrade.
        if (cardUpgradeState != null && cardUpgradeState.updateDate.plusDays(15).isAfter(LocalDate.now())) {
          null
        } else {
          val cardInfo = selectCard.asCardInfo()
          // userQuantity counts as zero when null and must reach cardsQuantityNextLevel, so with 4
          // copies and 5 needed, no card is selected.
          if (cardInfo != null && orZero(selectCard.asCardInfo()?.userQuantity) >= cardInfo.cardsQuantityNextLevel) {
            // The user is read again here, and its bankroll must be at least coinsNextLevel.
            val coins = cardUpgradeManager.userManager.getUser().bankroll
            val cardInfo2 = selectCard.asCardInfo()
            if (cardInfo2 != null && coins >= cardInfo2.coinsNextLevel) {
              selectCard
            } else null
          } else null
        }
      } else null
    } else null

    if (cardToSelect != null) {
      val cardInfo = cardToSelect.card
      viewModel.gamesEventManager.send(UiEvent.CardSelected(cardInfo.id, cardInfo.team.name.orEmpty()))
    }

    // This runs in the given scope, so the bet update below does not wait for the prefs write or
    // the dialog.
    scope.launch {
      val challengeManager = viewModel.displaySignInBrandChallenge
      challengeManager.findSignInChallenge(viewModel.lorroLixId)?.let { brandChallenge ->
        withContext(Dispatchers.IO) {
          markChallengeSeen(viewModel.brandSharedPrefs, brandChallenge.id)
        }

        val leaderboardState = viewModel.featuredLeaderboardUiState
        viewModel.sendUiEffect(
            ChallengeAction.DisplaySignInBrandChallenge(
                PartnershipDialogState(
                    challengeId = brandChallenge.id,
                    name = brandChallenge.name,
                    header = leaderboardState.featuredItemUiState.mapLeaderboard(brandChallenge),
                    buyIn = brandChallenge.price.value,
                    iconRes = when (brandChallenge.price.type) {
                      RewardType.COIN -> R.drawable.ic_coin_small
                      RewardType.DIAMOND -> R.drawable.ic_diamond_small
                    }
                )
            )
        )
      }
    }

    val userBetState = viewModel.userBetManager
    val pickedResult = teamType.toGameStatus()

    // Choosing the team that is already selected drops the bet for this game
    if (userBetState.bets.value.anyMatch(GameIdLeagueFilter(gameId, pickedResult))) {
      // This removes every bet with this game id and skips the upsert.
      userBetState.mutableBets.value = userBetState.mutableBets.value.filterNot { userBet -> userBet.id == gameId }
      return
    }

    // Otherwise it upserts a zero-stake bet with the picked result for this game, with
    // GameIdFilter matching the existing entry and GameCopyMapper giving the update.
    userBetState.mutableBets.value =
      userBetState.mutableBets.value.upsert(UserBet(gameId, pickedResult, 0L, null, null), GameCopyMapper(pickedResult), GameIdFilter(gameId))
  }
}
