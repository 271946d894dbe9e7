/*
 * Shows an alert with a card's team name as its title and the card's description as its message,
 * looking the card up by id in the parent fragment's view model.
 */
package ub

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import gb.AllCardsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The info of one of the user's cards of the all cards list (its team, level and description). */
class CardInfoDialog : DialogFragment() {

    /**
     * The parent fragment owns the view model, so the dialog shares that fragment's instance and
     * must be shown as its child.
     */
    private val viewModel: AllCardsViewModel by viewModel(ownerProducer = { requireParentFragment() })

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing id or an unknown card leaves the title and message empty.
        val card = viewModel.card(requireArguments().getString(CARD_ID).orEmpty())
        return AlertDialog.Builder(requireContext())
            .setTitle(card?.team?.name.orEmpty())
            .setMessage(card?.description.orEmpty())
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    companion object {
        private const val CARD_ID = "cardId"

        /**
         * onCreateDialog reads the arguments with requireArguments, which throws unless this
         * factory set them.
         */
        fun newInstance(cardId: String) = CardInfoDialog().apply { arguments = bundleOf(CARD_ID to cardId) }
    }
}
