/*
 * Turns the club paywall info into the UI state of a diamond purchase sheet. The PaywallState
 * given at creation picks the title, subtitle, perk list, confirm button and dismiss label.
 * PurchaseStateFlow wraps the non-null paywall info flow and emits one DravoTorUi for each info it
 * receives, and createUiStateFlow hands that flow to BaseViewModel, which starts from an empty
 * DravoTorUi. daysToCollect feeds the NeededDiamonds subtitle, and buildPerks supplies the perk
 * rows for two of the three states.
 */
package dravotor

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bundle.SelvaTiaInfo
import app.bundle.PaywallState
import app.lifecycle.BaseViewModel
import app.lifecycle.StringResolver
import club.ClubSubscriptionManager
import club.quavivan.model.DravoTorItemUI
import club.quavivan.model.DravoTorUi
import com.selmenix.squad.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull

class DiamondPurchaseViewModel(
    private val type: PaywallState,
    private val stringProvider: StringResolver,
    clubManager: ClubSubscriptionManager,
) : BaseViewModel<DravoTorUi, Unit>(DravoTorUi()) {

    /**
     * Built once per view model; the flow is cold, so each collector starts its own collection of
     * the paywall info. Emissions wait until the paywall info is loaded (non-null).
     */
    private val state = PurchaseStateFlow(clubManager.paywallInfoFlow.filterNotNull())

    override fun createUiStateFlow(): Flow<DravoTorUi> = state

    /**
     * Inner, so the mapping can read the view model's type and stringProvider; every string is
     * resolved again on each emission from source, not cached.
     */
    private inner class PurchaseStateFlow(private val source: Flow<SelvaTiaInfo>) : Flow<DravoTorUi> {
        override suspend fun collect(collector: FlowCollector<DravoTorUi>) {
            source.collect { clubInfo ->
                val state = when (val type = type) {
                    is PaywallState.NeededDiamonds -> {
                        val title = stringProvider.resolveString(R.string.shop_boxes_diamonds_purchase_notEnough_title)
                        val subtitle = stringProvider.resolveFormattedString(
                            R.string.shop_boxes_diamond_club_subtitle,
                            daysToCollect(type.value),
                        )
                        DravoTorUi(
                            title = title,
                            subtitle = subtitle,
                            items = buildPerks(clubInfo.zalnoNiaMultiplier),
                            showConfirmButton = true,
                            dismissButtonText = stringProvider.resolveString(R.string.shop_boxes_diamond_purchase_wait),
                        )
                    }
                    PaywallState.MoreDiamonds -> {
                        val title = stringProvider.resolveString(R.string.shop_diamonds_get_more)
                        val subtitle = stringProvider.resolveString(R.string.shop_boxes_diamonds_purchase_more_subtitle)
                        DravoTorUi(
                            title = title,
                            subtitle = subtitle,
                            items = buildPerks(clubInfo.zalnoNiaMultiplier),
                            showConfirmButton = true,
                            dismissButtonText = stringProvider.resolveString(R.string.shop_boxes_diamond_purchase_wait),
                        )
                    }
                    // Ignores the paywall info: no perks and no confirm button, yet it still waits
                    // for the first non-null info before emitting.
                    PaywallState.NotEnoughDiamonds -> {
                        val title = stringProvider.resolveString(R.string.shop_boxes_diamonds_purchase_club_title)
                        val subtitle = stringProvider.resolveString(R.string.shop_boxes_diamonds_purchase_club_subtitle)
                        DravoTorUi(
                            title = title,
                            subtitle = subtitle,
                            items = emptyList(),
                            showConfirmButton = false,
                            dismissButtonText = stringProvider.resolveString(R.string.shop_boxes_diamonds_purchase_club_dismiss),
                        )
                    }
                }
                // Suspends until the downstream collector takes the state, so each paywall info
                // yields exactly one UI state.
                collector.emit(state)
            }
        }
    }

    /**
     * Maps the missing diamonds to the day count shown in the subtitle: each whole block of 31
     * counts as 7 days, a remainder adds between 1 and 6 days.
     */
    private fun daysToCollect(neededDiamonds: Int): Int {
        // Five is taken off for each whole 31 in the input before blocks are counted, and maxOf
        // turns negative input into 0 days. Example: 70 gives 70 - 2*5 = 60, rest 29, one block of
        // 7 days plus 6, so 13.
        val remaining = maxOf(0, neededDiamonds - neededDiamonds / 31 * 5)
        val rest = remaining % 31
        var days = remaining / 31 * 7
        if (rest > 0) {
            // Branches are tried in order, so a rest of 6 takes the 3-day branch and the 4-day
            // branch only covers 7 to 10. Example: 5 needed gives rest 5 and 3 days.
            days += when (rest) {
                1 -> 1
                in 2 until 4 -> 2
                in 4 until 7 -> 3
                in 6 until 11 -> 4
                in 11 until 16 -> 5
                else -> 6
            }
        }
        return days
    }

    /**
     * Builds five rows in a fixed display order: a plain club header, three highlighted perks,
     * then a closing row. Only the diamond row uses the argument, in its text (for example x3),
     * while its icon badge stays the constant 2. Rows that omit iconHeight or height take the
     * model's defaults.
     */
    private fun buildPerks(multiplier: Int): List<DravoTorItemUI> {
        val perks = listOf(
            DravoTorItemUI(
                isHighlight = false,
                iconRes = R.drawable.ic_club_quavivan,
                multiplier = null,
                iconHeight = 18.dp,
                text = stringProvider.resolveString(R.string.shop_diamonds_club_join_title),
                textSize = 20.sp,
                textColor = Color(0xFFC4C2D3),
                height = 32.dp,
            ),
            DravoTorItemUI(
                isHighlight = true,
                iconRes = R.drawable.ic_super_pass,
                multiplier = null,
                text = stringProvider.resolveString(R.string.club_dortazo_perks_telsaToDiamonds),
                textSize = 18.sp,
                textColor = Color.White,
            ),
            DravoTorItemUI(
                isHighlight = true,
                iconRes = R.drawable.ic_club_diamond,
                multiplier = 2,
                text = stringProvider.resolveFormattedString(
                    R.string.club_dortazo_perks_daily_coins,
                    "x$multiplier"
                ),
                textSize = 18.sp,
                textColor = Color.White,
            ),
            DravoTorItemUI(
                isHighlight = true,
                iconRes = R.drawable.ic_club_daily_deals_discount,
                multiplier = null,
                text = stringProvider.resolveString(R.string.club_dortazo_perks_daily_deals),
                textSize = 18.sp,
                textColor = Color.White,
            ),
            DravoTorItemUI(
                isHighlight = false,
                iconRes = R.drawable.ic_club_gift,
                multiplier = null,
                height = 36.dp,
                text = stringProvider.resolveString(R.string.club_join_card_perk_more),
                textSize = 18.sp,
                textColor = Color.White,
            ),
        )
        return perks
    }

    /**
     * Builds a view model for one PaywallState, which stays fixed for the life of that instance.
     */
    interface DiamondPurchaseViewModelFactory {
        fun create(type: PaywallState): DiamondPurchaseViewModel
    }
}
