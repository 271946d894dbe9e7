/*
 * Opens a pending box by fetching its entries, with the box id marked in pendingBoxId while the
 * request runs. On success it reloads bonus tiers, picks a display name from the matching box
 * outcome and emits a reward animation event; on failure it reports the error.
 */
package com.evrobex.selmenix.shop.ui

import app.shopitem.BoxOutcome
import com.selmenix.squad.R
import app.error.ShopException
import app.logging.reportThrowable
import app.rewards7.RewardsUiMapper

class OpenPendingBoxes(
    private val viewModel: ShopViewModel,
    private val boxId: String,
) {
    suspend fun run() {
        viewModel.pendingBoxId.value = boxId

        viewModel.purchaseController.apiClient.fetchEntries(boxId).onSuccess { purchases ->
            viewModel.bonusRepository.loadTiers()
            // Matched by transactionId: diamond-count boxes use the shared diamonds label, and an
            // id with no matching box gives an empty name.
            val boxName =
                when (val box = viewModel.boxesState.value?.find { it.transactionId == boxId }) {
                    is BoxOutcome.CountOutcome -> viewModel.context.getString(R.string.common_diamonds)
                    is BoxOutcome.ImageOutcome -> box.name
                    is BoxOutcome.NameOutcome -> box.name
                    else -> ""
                }
            viewModel.events.emit(
                ShopEvent.OpenRewardAnimation(
                    RewardsUiMapper.buildRewardsState(
                        boxName,
                        purchases,
                    )
                )
            )
        }.onFailure {
            reportThrowable(ShopException("Error during pending box opening", it))
        }

        viewModel.pendingBoxId.value = null
    }
}
