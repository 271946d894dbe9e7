/*
 * Serializable record of a last message date with an optional publicId and squadId.
 */
package lastmessage

import app.serial.CurrentDateTimeSerializer
import org.threeten.bp.LocalDateTime as DateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName fixes the serialized type name independently of this class's package.
 */
@Serializable
@SerialName("com.selmenix.data.domain.LastMessageModelDto")
data class LastMessageModelDto(
    val publicId: String? = null,
    val squadId: String? = null,
    @Serializable(with = CurrentDateTimeSerializer::class) val lastMessageDate: DateTime,
)
