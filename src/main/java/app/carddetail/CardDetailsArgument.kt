/*
 * Wraps a user's card item as a parcelable argument for the card details screen.
 */
package app.carddetail

import android.os.Parcelable
import app.model.card.CardItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class CardDetailsArgument(val userCard: CardItem) : Parcelable
