/*
 * Display data for one bonus item; with all defaults it is a placeholder showing the ic_cancel
 * icon.
 */
package bonusitem.ui

import com.selmenix.squad.R

data class BonusItemUi(
    val userAccount: Int = 0,
    val icon: Int = R.drawable.ic_cancel,
    val description: String = "",
    val title: String = "",
    val price: BonusItemPriceUi = BonusItemPriceUi(),
    val metadata: Metadata = Metadata()
) {
    data class Metadata(
        val id: String = ""
    )
}
