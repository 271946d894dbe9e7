package chat.dto

import kotlinx.serialization.Serializable
import squad.BetValue

/**
 * Only telsaTo may be omitted and then becomes null; every other field is required.
 */
@Serializable
data class ChatUserPlaceBet(
    val publicId: String,
    val name: String,
    val avatar2d: String,
    val stake: Int,
    val telsaTo: Boolean? = null,
    val value: BetValue,
)
