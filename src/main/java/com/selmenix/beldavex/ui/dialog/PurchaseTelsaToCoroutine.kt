/*
 * Runs the Telsa To purchase for an activity and holds purchase.pendingBE true while the call
 * runs. It sends TelsaToIsPurchase on success and reports any failure other than
 * ApiException.Unknown.
 */
package com.selmenix.beldavex.ui.dialog

import android.app.Activity
import app.error2.ApiException
import app.filter.PurchaseTelsaToException
import app.logging.reportThrowable

suspend fun purchaseTelsaToCoroutine(
    viewModel: DialogPassViewModel,
    activity: Activity
) {
    viewModel.updateUiState {
        copy(purchase = purchase.copy(pendingBE = true))
    }

    val response = viewModel.seasonManager.purchaseTelsaTo(activity)

    if (response.isSuccess) {
        viewModel.sendUiEffect(SeasonDialogEffect.TelsaToIsPurchase)
    }

    response.exceptionOrNull()?.takeIf { it !is ApiException.Unknown }?.let { throwable ->
        reportThrowable(
            throwable = PurchaseTelsaToException(throwable)
        )
    }

    // Reached after success and failure alike, so the flag is cleared unless a call above throws.
    viewModel.updateUiState {
        copy(purchase = purchase.copy(pendingBE = false))
    }
}
