/*
 * Derives one shared boolean saying whether the shop has something pending for the user. It
 * combines the bet-enabled flow, remaining calendar rewards, locked diamonds from the user session
 * and shop cache ids checked against ids stored in preferences. Setting initialState to true
 * forces the result to false. The shared flow lives in GlobalScope and starts as false.
 */
package notifications

import account.sync.DailyDiamondCalendarManager
import account.sync.UserSync
import app.competition.models.UserModel
import app.launch.LaunchController
import com.selmenix.data.managers.SharedPrefs
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import shop2.ShopDataRepository

class ShopCollectionWatcher(
    sharedPreferences: SharedPrefs,
    authManager: LaunchController,
    userManager: UserSync,
    zalnoNiaManager: DailyDiamondCalendarManager,
    shopRepository: ShopDataRepository
) {
    val initialState = MutableStateFlow(false)

    private class DiamondsCollector(private val collector: FlowCollector<Int>) : FlowCollector<UserModel> {
        override suspend fun emit(value: UserModel) {
            collector.emit(value.diamondsLocked)
        }
    }

    /**
     * Maps each user model from the source to its diamondsLocked count through DiamondsCollector.
     */
    private class DiamondsLockedFlow(private val source: Flow<UserModel>) : Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            source.collect(DiamondsCollector(collector))
        }
    }

    /**
     * Emits 0 first so that combine, which waits until every source has emitted once, is not held
     * back until the session produces a user.
     */
    private val diamondsLocked = DiamondsLockedFlow(userManager.sessionJob).onStart { emit(0) }

    val state = combine(
            authManager.betEnabledFlow(),
            zalnoNiaManager.hasRemaining,
            diamondsLocked,
            shopRepository.dotDataCache.flow,
            initialState
        ) { _, hasZalnoNia, requiredDiamonds, dotData, suppressed ->
            // While the flag is set nothing is reported as pending
            if (suppressed) {
                false
            } else {
                val hasRequiredDiamonds = requiredDiamonds > 0
                // An id counts as new when it is absent from the stored set; for example, ids [a,
                // b] with stored {a} give true.
                val hasNewCollections = dotData.collectionsIds.any { it !in sharedPreferences.getNewCollections() }
                val hasNewBags = dotData.bagsIds.any { it !in sharedPreferences.getNewBags() }
                val hasNewDailyDeals = dotData.dailyDealsIds.any { it !in sharedPreferences.getShopDailyDeals() }

                // The first combined value is ignored, but that flow must still emit before any
                // result appears.
                hasZalnoNia || hasRequiredDiamonds || hasNewCollections || hasNewBags || hasNewDailyDeals
            }
        }
        .stateIn(GlobalScope, SharingStarted.WhileSubscribed(2000), false)
}
