package app.serial

import h90.h_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeParseException

/**
 * Writes a date-time as its ISO string (2024-05-31T10:15:30); a string that does not parse reads as
 * the current date-time.
 */
object CurrentDateTimeSerializer : KSerializer<h_2> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("CurrentDateTime", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): h_2 = try {
        h_2(LocalDateTime.parse(decoder.decodeString()))
    } catch (e: DateTimeParseException) {
        h_2.now()
    }

    override fun serialize(encoder: Encoder, value: h_2) = encoder.encodeString(value.raw.toString())
}
