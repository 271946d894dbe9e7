/*
 * Buys the box held in the view model and, on success, refreshes achievements, competitions and
 * statistics. It then builds a rewards state titled with the box name and sends an OpenRewards
 * effect. Refresh failures are only reported and don't stop the rewards from opening. The loading
 * flag is raised first and cleared after the success, failure or null-box branch has run.
 */
package app.rewards.ui

import android.app.Activity
import app.error2.ApiException
import app.logging.reportThrowable
import app.rewards7.RewardsUiMapper
import com.evrobex.selmenix.shop.ui.bundle.details.BundleViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun loadBundleDetails(
    scope: CoroutineScope,
    vm: BundleViewModel,
    activity: Activity?
) {
    vm.loadingState.value = true
    // With no box in the view model, nothing is bought and a BundleException is reported instead.
    vm.boxState.value?.let { box ->
        vm.boxesManager.purchase(activity = activity!!, box = box, availableLoading = false)
            .onSuccess { boxes ->
                vm.userUpdater.loadAchievements().onFailure { reportThrowable(it) }
                vm.userUpdater.loadCompetitions().onFailure { reportThrowable(it) }
                vm.userUpdater.loadStatistics().onFailure { reportThrowable(it) }

                val title = vm.appContext.getString(
                    com.selmenix.squad.R.string.shop_boxes_detail_title,
                    box.title
                )

                val gameUiState = RewardsUiMapper.buildRewardsState(title, boxes)
                vm.sendEffect(RewardsEffect.OpenRewards(gameUiState))
            }
            .onFailure { throwable ->
                // Unknown API errors are not reported
                when (throwable) {
                    is ApiException.Unknown -> {}
                    else -> {
                        // Any other failure is wrapped with the original kept as its cause.
                        reportThrowable(BundleException(throwable.message ?: "No message", throwable))
                    }
                }
            }
    } ?: reportThrowable(BundleException("Bundle to purchase in VM is null"))
    vm.loadingState.value = false
}
