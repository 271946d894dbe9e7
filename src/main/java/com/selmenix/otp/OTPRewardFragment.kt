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
import rewards.OtpRewardContent
import rewards.OtpRewardState
import rewards.OtpRewardType

/**
 * Builds the reward screen state once per view creation from the shared config; nothing here
 * reacts to later config changes.
 */
internal class OTPRewardFragment : Fragment() {

    /**
     * activityViewModels() returns the activity-scoped instance, so this reads the config set up
     * for the whole activity.
     */
    private val viewModel: OTPActivityViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val config = viewModel.config
        val reward = config.reward
        val rewardArg = config.argument

        // Missing arguments fall back per type: diamonds 50, LEVEL5_SHOP 5, LEVEL2_UNLOCK 2. A
        // null reward gives a default OtpRewardState.
        val viewState = when (reward) {
            OtpRewardType.DIAMONDS -> OtpRewardState(
                dialogText = getString(R.string.commmon_diamonds_number, (rewardArg ?: 50).toString()),
                description = getString(R.string.otp_rewards_title_diamonds),
                isDiamonds = true
            )

            OtpRewardType.LEVEL5_SHOP -> {
                val level = rewardArg ?: 5
                OtpRewardState(
                    dialogText = getString(R.string.common_level) + level,
                    description = getString(R.string.otp_rewards_title_fifth_level),
                    level = level,
                    isLevel = true
                )
            }

            OtpRewardType.FIRST_PURCHASE -> OtpRewardState(
                dialogText = getString(R.string.common_new_purchase),
                description = getString(R.string.otp_rewards_title_new_purchase),
                isLevel = true,
                isShop = true
            )

            OtpRewardType.LEVEL2_UNLOCK -> {
                val level = rewardArg ?: 2
                OtpRewardState(
                    dialogText = getString(R.string.common_level) + level,
                    description = getString(R.string.otp_rewards_title_first_level),
                    level = level,
                    isLevel = true
                )
            }
            null -> OtpRewardState()
        }

        // A null reward logs no analytics at all; the two level types share the "level" reason.
        val analyticsReason = when (viewModel.config.reward) {
            OtpRewardType.DIAMONDS -> "diamonds"
            OtpRewardType.FIRST_PURCHASE -> "shop"
            OtpRewardType.LEVEL2_UNLOCK, OtpRewardType.LEVEL5_SHOP -> "level"
            null -> null
        }

        if (analyticsReason != null) {
            Analytics.Tracker.logEvent("show context save account", mapOf("reason" to analyticsReason))
            Analytics.Tracker.setStringProperty("nb show context phone account")
        }

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, not when the
            // ComposeView is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    OtpRewardContent(
                        state = viewState,
                        toPhone = { findNavController().navigateTo(ActionOnlyNavDirections(R.id.toOtpPhone)) },
                        close = {
                            requireActivity().setResult(Activity.RESULT_CANCELED)
                            requireActivity().finish()
                        }
                    )
                }
            }
        }
    }
}
