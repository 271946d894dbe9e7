/*
 * Shows a Compose reward card built from the reward type and amount in the activity-scoped OTP
 * view model config, and logs an analytics event when a type is set. Clicking the card moves on to
 * the phone entry screen, while confirming closes the activity as cancelled. The card state is
 * computed once for each view creation, before composition, so the composable only renders it.
 */
package com.selmenix.otp

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.logging.Analytics
import app.theme.AppTheme
import app.ui4.navigateTo
import com.selmenix.squad.R
import kotlin.collections.mapOf
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.rewards6.ShowRewardCard
import otpreward.OtpRewardType
import rewardmodel.OtpRewardState

internal class OTPRewardFragment : Fragment() {

    /**
     * Shared with the activity through activityViewModels, so this screen reads the config that
     * was set up there.
     */
    private val viewModel: OTPActivityViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val config = viewModel.config
        val reward = config.rewardType
        val rewardArg = config.reward

        // Missing arguments fall back per type: diamonds 50, NewLevel 5, AddedNickname 2. A
        // null reward gives a default OtpRewardState.
        val viewState = when (reward) {
            // For example, a Diamonds reward with no amount formats 50 into the diamonds title.
            OtpRewardType.Diamonds -> OtpRewardState(
                title = getString(R.string.commmon_diamonds_number, (rewardArg ?: 50).toString()),
                description = getString(R.string.otp_rewards_title_diamonds),
                showDiamonds = true
            )

            OtpRewardType.NewLevel -> {
                val level = rewardArg ?: 5
                // The level is appended directly after the label string, so a null argument gives
                // the label followed by 5.
                OtpRewardState(
                    title = getString(R.string.common_level) + level,
                    description = getString(R.string.otp_rewards_title_fifth_level),
                    level = level,
                    showRing = true
                )
            }

            // Purchase does not use the reward amount.
            OtpRewardType.Purchase -> OtpRewardState(
                title = getString(R.string.common_new_purchase),
                description = getString(R.string.otp_rewards_title_new_purchase),
                showRing = true,
                showShop = true
            )

            OtpRewardType.AddedNickname -> {
                val level = rewardArg ?: 2
                OtpRewardState(
                    title = getString(R.string.common_level) + level,
                    description = getString(R.string.otp_rewards_title_first_level),
                    level = level,
                    showRing = true
                )
            }
            null -> OtpRewardState()
        }

        // Both level types share one analytics reason, and with no type set nothing is logged.
        val analyticsReason = when (viewModel.config.rewardType) {
            OtpRewardType.Diamonds -> "diamonds"
            OtpRewardType.Purchase -> "shop"
            OtpRewardType.AddedNickname, OtpRewardType.NewLevel -> "level"
            null -> null
        }

        if (analyticsReason != null) {
            Analytics.Tracker.logEvent("show context save account", mapOf("reason" to analyticsReason))
            // This property is set together with the event, and only when a reason exists.
            Analytics.Tracker.setStringProperty("nb show context phone account")
        }

        return ComposeView(requireContext()).apply {
            // Disposing when the view tree lifecycle is destroyed ties the composition to the
            // fragment's view rather than to the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // Click navigates to phone entry through toOtpPhone, the same action that
                    // OTPRewardNavigateToPhone fires. Confirm mirrors OTPRewardCloseAction by
                    // finishing with RESULT_CANCELED.
                    ShowRewardCard(
                        modifier = Modifier.fillMaxSize().background(Brush.linearGradient(listOf(Color(0xFF2D2338), Color(0xFF1B1224)))),
                        state = viewState,
                        onClick = { findNavController().navigateTo(ActionOnlyNavDirections(R.id.toOtpPhone)) },
                        onConfirm = {
                            requireActivity().setResult(Activity.RESULT_CANCELED)
                            requireActivity().finish()
                        }
                    )
                }
            }
        }
    }
}
