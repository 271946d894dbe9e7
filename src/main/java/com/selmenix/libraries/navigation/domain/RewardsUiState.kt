/*
 * Parcelable rewards screen state; with no arguments it holds no rewards and a two-line default
 * title.
 */
package com.selmenix.libraries.navigation.domain

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import app.card2.RewardItem

@Keep
@Parcelize
data class RewardsUiState(
    val rewards: List<RewardItem> = emptyList(),
    val title: String? = "Special\nRewards",
) : Parcelable
