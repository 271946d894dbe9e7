/*
 * Loads newly unlocked diamonds, adds them to the OTP diamond total kept in shared preferences,
 * then emits OpenOTP if a reward is pending; load errors are reported.
 */
package com.evrobex.selmenix.shop.ui

import app.error.ShopException
import app.logging.reportThrowable

class UnlockDiamonds(
    private val viewModel: ShopViewModel,
) {
    suspend fun run() {
        viewModel.userDataRepository.loadPoints().onSuccess { diamonds ->
            viewModel.otpRewards.sharedPrefs.setDiamondsForOtp(viewModel.otpRewards.sharedPrefs.getDiamondsForOtp() + diamonds)
            viewModel.otpRewards.getPendingReward()?.let { otpType ->
                viewModel.events.emit(ShopEvent.OpenOTP(otpType))
            }
        }.onFailure {
            reportThrowable(ShopException("Error during unlocking diamonds", it))
        }
    }
}
