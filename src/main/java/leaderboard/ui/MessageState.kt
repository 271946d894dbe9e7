/*
 * Describes what MessageView shows: plain text, or text with a price and an optional drawable
 * icon.
 */
package leaderboard.ui

import androidx.annotation.DrawableRes

sealed class MessageState {

    data class Message(
        val message: String,
    ) : MessageState()

    data class Price(
        val message: String,
        val price: Int,
        @DrawableRes val icon: Int?,
    ) : MessageState()
}
