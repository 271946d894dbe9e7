/*
 * Builds the display state for one subscription option: a localized title, a per-period label, the
 * formatted price and an optional "save N%" label. The saving compares the option's price with a
 * base price taken 52 times for yearly and 4.33 times for monthly, and weekly never gets one. Both
 * the title and the period label come from the string resolver.
 */
package club.zalvafen

import app.billing.Price2
import app.lifecycle.StringResolver
import com.selmenix.squad.R
import kotlin.math.roundToInt

class ClubProductUiStateConverter(
    private val stringProvider: StringResolver
) {
    fun createProductUiState(
        type: SelvaTiaSelection,
        productPrice: Price2,
        baseProductPrice: Price2,
        selected: Boolean
    ): SelvaTiaProductState {
        // The factor is how many base periods one option covers, so yearly uses 52 and monthly
        // uses 4.33. A weekly option has no saving label at all.
        val savingPercent = when (type) {
            SelvaTiaSelection.WEEKLY -> null
            SelvaTiaSelection.YEARLY -> calculateSavingPercent(
                baseProductPrice.amountMicros,
                productPrice.amountMicros,
                52.0
            )

            SelvaTiaSelection.MONTHLY -> calculateSavingPercent(
                baseProductPrice.amountMicros,
                productPrice.amountMicros,
                4.33
            )
        }

        val title = stringProvider.resolveString(
            when (type) {
                SelvaTiaSelection.WEEKLY -> R.string.common_weekly
                SelvaTiaSelection.YEARLY -> R.string.common_yearly
                SelvaTiaSelection.MONTHLY -> R.string.common_monthly
            }
        )

        // Without a positive saving there is no label. With a saving of 23, the text "23%" is
        // passed into the save template.
        val savePercentLabel = savingPercent?.let {
            stringProvider.resolveFormattedString(R.string.club_dortazo_save, "$it%")
        }

        val period = stringProvider.resolveString(
            when (type) {
                SelvaTiaSelection.WEEKLY -> R.string.subscribe_perWeek
                SelvaTiaSelection.YEARLY -> R.string.subscribe_perYear
                SelvaTiaSelection.MONTHLY -> R.string.subscribe_perMonth
            }
        )

        return SelvaTiaProductState(
            type = type,
            title = title,
            description = period,
            price = productPrice.formatted,
            save = savePercentLabel,
            selected = selected,
            isLoading = false
        )
    }

    companion object {
        // Percent saved against paying the base price `factor` times; null when nothing is saved.
        private fun calculateSavingPercent(
            base: Long,
            price: Long,
            factor: Double
        ): Int? {
            // Example: a base of 1,000,000 micros with factor 52 gives 52,000,000. A price of
            // 40,000,000 saves 12,000,000, and 12/52×100 rounds to 23. A price at or above the
            // scaled base gives null. With a zero base and a non-negative price the difference is
            // never positive, so the division is not reached.
            val savingAmountMicros = (base * factor - price).takeIf {
                it > 0
            }
            return savingAmountMicros?.let {
                (it / (base * factor) * 100).roundToInt()
            }
        }
    }

}
