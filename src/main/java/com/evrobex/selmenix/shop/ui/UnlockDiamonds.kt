package com.evrobex.selmenix.shop.ui

import app.error.ShopException
import app.logging.reportThrowable

class UnlockDiamonds(
    private val viewModel: ShopViewModel,
) {
    suspend fun run() {
        // Adds the day's diamonds to the stored OTP amount rather than replacing it. The OTP
        // screen opens only when requestOtp returns a type.
        viewModel.userDataRepository.getDiamondsPerDay().onSuccess { diamonds ->
            viewModel.otpRewards.prefs.setDiamondsForOtp(viewModel.otpRewards.prefs.getDiamondsForOtp() + diamonds)
            viewModel.otpRewards.requestOtp()?.let { otpType ->
                viewModel.events.emit(ShopEvent.OpenOtp(otpType))
            }
        }.onFailure {
            reportThrowable(ShopException("Error during unlocking diamonds", it))
        }
    }
}
