package usecases

import account.sync.UserSync
import app.betting2.CoefCalculator
import app.competition.models.UserModel
import telnovan.DranoVio

/** What a recap page's bonus percent reads: the user's region (cards) and the boost values. */
class RecapPoints(val regionManager: RecapRegionManager, val coefCalculator: CoefCalculator = CoefCalculator)

/** What a recap page's challenge bonuses read: the user's challenges, and the filter to a game. */
class RecapBonuses(val bonusFinder: GetDailyRecapChallengeUiState, val regionManager: RecapRegionManager)

/** The user's current region for a recap: the user and the challenges the user is ranked in. */
class RecapRegionManager(private val userSync: UserSync, private val challenges: GetDailyRecapChallengeUiState) {
    val region: RecapRegion get() = RecapRegion(userSync.getUser(), challenges.getUserRankings())
}

class RecapRegion(val user: UserModel, val rankRewards: List<DranoVio>)
