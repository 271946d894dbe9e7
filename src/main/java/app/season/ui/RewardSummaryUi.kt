/*
 * Reward summary entry: big diamond icon by default, with quantity and title text.
 */
package app.season.ui

import com.selmenix.squad.R

data class RewardSummaryUi(
    val iconRes: Int = R.drawable.ic_diamond_big,
    val quantity: String = "",
    val title: String = ""
)
