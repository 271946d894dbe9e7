/*
 * UI data for a rewards sheet. Its defaults give the cancel icon and an empty reward list.
 */
package app.rewards3

import app.locale.ImageSource
import app.locale.QuantityModel
import com.selmenix.squad.R

data class SheetRewardsUi(
    val title: String = "",
    val subtitle: String = "",
    val icon: ImageSource = ImageSource.ResourceImage(R.drawable.ic_cancel),
    val rewards: List<QuantityModel> = emptyList()
)
