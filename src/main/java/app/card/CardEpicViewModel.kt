/*
 * Builds the epic card detail screen's state once, when the view model is created, from a
 * CardItem.Epic, and turns an unlock tap into a GoToShop effect. The private createDetailsState
 * extension decides ownership from the user level and availability from the printed count. From
 * those two flags it picks the button text and the info panel, using string resources from the
 * context. The result is handed to ViewModelBase's constructor, and nothing in this class updates
 * it afterwards.
 */
package app.card

import android.content.Context
import app.card2.CardIconUiState
import app.model.card.CardItem
import app.ui.spanned.orZero
import app.ui4.resizeUrl
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.squad.R

class CardEpicViewModel(
    val appContext: Context,
    argument: CardItem.Epic,
) : ViewModelBase<CardEpicDetailsUiState, CardEpicAction>(
    appContext.createDetailsState(argument)
) {

    /** The unlock button sends the user to the shop. */
    fun onUnlockClick() {
        sendUiEffect(CardEpicAction.GoToShop)
    }

    /**
     * A fun interface, so the factory can be supplied as a lambda that takes the epic card
     * argument.
     */
    fun interface Factory {

        fun create(argument: CardItem.Epic): CardEpicViewModel
    }
}

private fun Context.createDetailsState(argument: CardItem.Epic): CardEpicDetailsUiState {
    val card = argument.card
    // Any nonzero userLevel counts as owning the card, including a negative one.
    val userOwnCard = argument.userLevel != 0
    // The card stays obtainable while fewer than cardsNeeded copies are printed; for example, 998
    // printed of 1000 keeps it open, and 1000 printed closes it.
    val isUnblocked = card.printed.orZero() < argument.cardsNeeded
    return CardEpicDetailsUiState(
        cardUiState = run {
            CardIconUiState(
                title = card.team.name,
                rarity = card.rarity,
                imageUrl = card.iconUrl?.let { it.resizeUrl(400) },
                bonus = (argument.bonus * 100f).toInt(),
            )
        },
        buttonText = if (!userOwnCard && isUnblocked) {
            getString(R.string.profile_room_card_unlock)
        } else {
            null
        },
        description = argument.description,
        infoUiState = run {
            // Ownership is checked first, so an owned card shows its serial number even when every
            // copy has been printed.
            when {
                userOwnCard -> EpicInfoUiState.Unblocked(
                    serialNumber = argument.serialNumber,
                    totalCount = argument.cardsNeeded
                )
                // The subtitle receives the remaining and total counts; for example, cardsNeeded
                // 1000 with 990 printed gives 10 and 1000.
                isUnblocked -> EpicInfoUiState.Blocked(
                    title = getString(R.string.profile_room_card_epic_hurryUp),
                    subtitle = getString(
                        R.string.profile_room_card_epic_cardsLeft,
                        argument.cardsNeeded - card.printed.orZero(),
                        argument.cardsNeeded
                    )
                )
                else -> EpicInfoUiState.Blocked(
                    title = getString(R.string.profile_room_card_epic_tooLate),
                    subtitle = getString(R.string.profile_room_card_epic_noCardLeft)
                )
            }
        }
    )
}
