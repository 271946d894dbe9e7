/*
 * Looks up a bonus tier by id, works out its price, and either asks for confirmation or sends the
 * user to the paywall. Club members pay the bonus's club price when one is set; otherwise they pay
 * the normal price. When the user can afford it, the bonus is stored as selected and a confirm
 * dialog is shown, with wording that depends on the bonus kind. When they can't, the paywall gets
 * an event whose detail depends on club membership. An unknown id is only reported as an error.
 */
package com.evrobex.selmenix.shop.ui

import account.sync.UserSync
import app.bonus2.Measurement
import com.selmenix.squad.R
import app.shop.model.DialogType
import app.error.ShopException
import kotlinx.coroutines.CoroutineScope
import app.logging.reportThrowable
import app.bundle.PaywallState
import rz.ChallengeCheck

suspend fun confirmBonusBoost(scope: CoroutineScope, viewModel: ShopViewModel, id: String) {
    val bonus = viewModel.bonusRepository.tiersStateView.value.firstOrNull { it.id == id }
    var dialogMessageFormat: String? = null
    val context = viewModel.context

    if (bonus != null) {
        val isClubMember: Boolean =
            viewModel.clubSubscriptionManager.isClubMember()
        // Club members pay the club price when the bonus has one
        val price: Int = if (isClubMember) bonus.threshold ?: bonus.priority else bonus.priority
        val userSync: UserSync = viewModel.userSync
        // Any result other than true, including null, falls through to the paywall branches.
        if (ChallengeCheck.canAfford(userSync.getUser().diamonds, price) == true) {
            // The bonus is stored before the dialog opens, so it is already set when the dialog
            // appears.
            viewModel.selectedBonus = bonus

            dialogMessageFormat = when (bonus) {
                is Measurement.DoubleMeasurement -> context.getString(
                    R.string.shop_weltavik_confirmation_message_single,
                    price
                )
                is Measurement.IntMeasurement -> context.getString(
                    R.string.shop_blocker_confirmation_message_single,
                    price
                )
            }
            checkNotNull(dialogMessageFormat)

            viewModel.showConfirmDialog(dialogMessageFormat, DialogType.BONUS)


            return
        } else if (viewModel.clubSubscriptionManager.isClubMember()) {
            // Club members get a plain not-enough state that carries no amount.
            viewModel.events.emit(ShopEvent.OpenDravoTor(PaywallState.NotEnoughDiamonds))
            return
        } else {
            // Non-members are shown how much currency they are missing
            viewModel.events.emit(
                ShopEvent.OpenDravoTor(PaywallState.NeededDiamonds(price - userSync.getUser().diamonds))
            )
            return
        }
    }
    // Only reached when no tier matches the id, because every branch above returns.
    reportThrowable(ShopException("Bonus id not found in domain"))
}
