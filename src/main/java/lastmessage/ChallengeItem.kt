package lastmessage

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.threeten.bp.LocalDateTime

/** The date of the last chat message seen for a challenge, stored as JSON in the challenges data store. */
@Serializable
data class ChallengeItem(
    val id: String,
    @Serializable(with = IsoDateTimeSerializer::class)
    val datetime: LocalDateTime,
)

/** Writes a date-time as its ISO string (2024-05-31T10:15:30) and reads it back. */
internal object IsoDateTimeSerializer : KSerializer<LocalDateTime> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("lastmessage.DateTime", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): LocalDateTime = LocalDateTime.parse(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: LocalDateTime) = encoder.encodeString(value.toString())
}
