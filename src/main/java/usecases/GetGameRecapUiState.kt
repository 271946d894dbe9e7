package usecases

import account.sync.UserSync
import android.content.Context
import app.challenge3.GameStatus
import app.challenge3.RegionGame
import app.challenge3.RegionGameBet
import app.debug.DebugFlags
import app.games.logic.GameStatusMapper
import gamerecap.TeamBet
import games.ui.state.ProfitKind

/** Builds the parts of a game's recap: its outcome and the label of each side, highlighted on the side the user bet on. */
class GetGameRecapUiState(
    val context: Context,
    val profile: DebugFlags,
    userSync: UserSync,
    challenges: GetDailyRecapChallengeUiState,
) {
    private val regionManager = RecapRegionManager(userSync, challenges)
    val recapPoints = RecapPoints(regionManager)
    val recapBonuses = RecapBonuses(challenges, regionManager)

    fun getBetOutcome(game: RegionGame): ProfitKind? = GameStatusMapper.toBetOutcome(game)

    fun getTeamBet(bet: RegionGameBet?, side: GameStatus, name: String): TeamBet =
        TeamBet(text = name, highlighted = bet?.value == side)

    fun teamRecap(bet: RegionGameBet?, side: GameStatus, name: String): TeamBet = getTeamBet(bet, side, name)
}
