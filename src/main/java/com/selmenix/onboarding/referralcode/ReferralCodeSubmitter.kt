/*
 * Submits a referral-code mutation for the current user and turns the outcome into screen state on
 * the view model it is given. The request bundles the account email, locale, country, session user
 * hash and device identifier, plus the entered code when the origin is a friend referral. On
 * success it stores the returned token on the launch controller, posts a self subscription,
 * records where the user came from and validates the creator for squad referrals. Failures become
 * an alert or a generic error state, and isLoading is then given false after either outcome.
 */
package com.selmenix.onboarding.referralcode

import analytics.AnalyticsTracker

import android.provider.Settings

import app.graphql.MissingDataException

import graphql.NameFormatError
import graphql.ReferralCodeMutation
import graphql.SpamError

import i9.d0_2

import kotlinx.coroutines.CoroutineScope

import q70.w2_2

import referral.OrigineReferralScreen
import onboarding.referral.ui.ReferralType

import t70.i_2

import types.ClientInfoInput

internal class ReferralCodeSubmitter(
    private val viewModel: ReferralCodeViewModel,
    private val origin: OrigineReferralScreen,
    private val referralCode: String?
) {

    suspend fun CoroutineScope.submit() {
        // runCatching turns any exception from reading ANDROID_ID into null, so the mutation still
        // goes out, just without a device id.
        val androidId = runCatching {
            Settings.Secure.getString(viewModel.context.contentResolver, Settings.Secure.ANDROID_ID)
        }.getOrNull()

        // A response without a token counts as a failure.
        val result = viewModel.edgeCloudClient.fetchQuery(
            ReferralCodeMutation(
                ClientInfoInput(
                    d0_2.b_2.a(viewModel.authenticationRepository.userEmail),
                    d0_2.b_2.a(viewModel.authenticationRepository.userLocale?.toString()),
                    d0_2.b_2.a(viewModel.authenticationRepository.userLocale?.country),
                    d0_2.b_2.a(null)
                ),
                when (origin.type) {
                    // Only friend referrals carry the entered code; squad and no-body origins send
                    // null even when referralCode is set.
                    ReferralType.FRIEND -> referralCode?.let { d0_2.b_2.a(it) } ?: d0_2.b_2.a(null)
                    else -> d0_2.b_2.a(null)
                },
                d0_2.b_2.a(viewModel.loginAndAMSSession.userHash),
                d0_2.b_2.a(androidId)
            )
        ).mapCatching { it.token ?: throw MissingDataException }

        result.onSuccess { res ->
            viewModel.sessionManager.updatePreferences()

            viewModel.launchController.apply {
                token.set(res)
                productName()
            }

            viewModel.referralStateUseCase.postSelfSubscription(viewModel.loginAndAMSSession.userHash)

            when (origin.type) {
                // Example: a friend referral opened in-app records "user link", a typed squad code
                // records "squad code", and NO_BODY yields null so no property is registered.
                ReferralType.FRIEND -> "user " + if (origin.inApp) "link" else "code"
                ReferralType.SQUAD -> "squad " + if (origin.inApp) "link" else "code"
                ReferralType.NO_BODY -> null
            }?.let { AnalyticsTracker.registerProperties(mapOf("come from" to it)) }

            // The raw code is passed through and may be null.
            if (origin.type == ReferralType.SQUAD) viewModel.validateCreator(referralCode)

            w2_2.b(4000L) { i_2.n(viewModel.referralStateUseCase.referralState) }

            viewModel.activateScreen.j(ReferralCodeViewModel.ScreenState.Activated(origin))
        }.onFailure { reportError(it) }

        viewModel.isLoading.j(false)
    }

    /**
     * Errors are matched by equality, so only those exact SpamError and NameFormatError values get
     * specific alerts; anything else, including a missing token, shows the common error message.
     */
    private fun reportError(e: Throwable) {
        viewModel.activateScreen.j(
            when {
                e == SpamError ->
                    ReferralCodeViewModel.ScreenState.Alert(
                        viewModel.context.getString(com.selmenix.squad.R.string.android_prevent_spam_alert)
                    )
                e == NameFormatError ->
                    ReferralCodeViewModel.ScreenState.Alert(
                        viewModel.context.getString(com.selmenix.squad.R.string.settings_name_format_error_message)
                    )
                else -> ReferralCodeViewModel.ScreenState.Error(
                    viewModel.context.getString(com.selmenix.social.R.string.common_error_message)
                )
            }
        )
    }
}
