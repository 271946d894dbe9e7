/*
 * Converts a LocalDate to and from a string value, reading any string that is not a valid ISO date
 * as the constructor's default; the class is open so subclasses can fix their own default.
 */
package app.serial

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeParseException

/**
 * Writes a [LocalDate] as its ISO string (2024-05-31); a string that does not parse reads as
 * [defaultValue].
 */
open class LocalDateSerializer(private val defaultValue: LocalDate) : KSerializer<LocalDate> {
    /**
     * Declaring a primitive string kind makes formats write the date as a bare string, not as an
     * object.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("LocalDate", PrimitiveKind.STRING)

    /**
     * Only parse errors are caught, so a failure inside decodeString itself still propagates to
     * the caller.
     */
    override fun deserialize(decoder: Decoder): LocalDate = try {
        LocalDate.parse(decoder.decodeString())
    } catch (e: DateTimeParseException) {
        defaultValue
    }

    /**
     * toString gives the ISO form that LocalDate.parse reads back.
     */
    override fun serialize(encoder: Encoder, value: LocalDate) = encoder.encodeString(value.toString())
}
