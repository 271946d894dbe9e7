/*
 * Immutable dialog state that starts loading, with a default purchase and timer, and with no
 * avatar, reward lists or displayClubSave until set.
 */
package app.season.ui

import android.graphics.Bitmap

data class DialogUi(
    val isLoading: Boolean = true,
    val purchase: PurchaseUi = PurchaseUi(),
    val avatar: Bitmap? = null,
    val rewardsSummary: List<RewardSummaryUi>? = null,
    val rewardsDetails: List<RewardDetailsUi>? = null,
    val showDetails: Boolean = false,
    val timer: TimerUi = TimerUi(),
    val displayClubSave: Int? = null
)
