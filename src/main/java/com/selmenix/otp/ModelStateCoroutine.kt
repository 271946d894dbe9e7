package com.selmenix.otp

import app.tracking.OtpSource

/**
 * Suspends until the reload completes, so the finish event follows it; other sources post
 * immediately.
 */
internal suspend fun OTPActivityResultProducer(viewModel: OTPActivityViewModel) {
    viewModel.apply {
        val source = config.type
        // The default source reloads the user state before the result is posted.
        if (source == OtpSource.DEFAULT) {
            userManager.refreshUser()
        }

        finishEvents.postValue(
            OTPActivityViewModel.ViewModelEvent.FinishActivityWithType(
                type = source,
            ),
        )
    }
}
