/*
 * Opens a PurchaseBottomSheet with the given card under "info_key", acting as a plain function so
 * it can be passed wherever a (CardDetailsArgument) -> Unit callback is expected.
 */
package com.selmenix.profile.pager.privateuser

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.carddetail.CardDetailsArgument
import app.usercard.PurchaseBottomSheet

class CardDetailsSheetOpener(
    private val activity: FragmentActivity
) : (CardDetailsArgument) -> Unit {

    override fun invoke(card: CardDetailsArgument) {
        PurchaseBottomSheet().apply {
                arguments = bundleOf(
                    "info_key" to card,
                )
            }
            .show(
                activity.supportFragmentManager,
                "CardDetailsBottomSheet"
            )
    }
}
