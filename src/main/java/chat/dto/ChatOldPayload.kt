package chat.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This class is used only for retro compatibility with the old chat messages.
 */
@Serializable
@Deprecated("We have to keep this model of chat payload for retro compat but we don't want it to be used anymore")
data class ChatOldPayload(

    @SerialName("type")
    val type: String,

    @SerialName("payload")
    val payload: ChatOldMessage
)
