package lastmessage

import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDateTime

/** A challenge whose ended banner the user closed, with when it was closed. */
@Serializable
data class MemberItem(
    val challengeId: String,
    @Serializable(with = IsoDateTimeSerializer::class)
    val date: LocalDateTime,
)
