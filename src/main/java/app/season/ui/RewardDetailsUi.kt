/*
 * Reward detail row: medium diamond icon by default, with quantity, title and subtitle.
 */
package app.season.ui

import com.selmenix.squad.R

data class RewardDetailsUi(
    val iconRes: Int = R.drawable.ic_diamond_medium,
    val quantity: String = "",
    val title: String = "",
    val subtitle: String = ""
)
