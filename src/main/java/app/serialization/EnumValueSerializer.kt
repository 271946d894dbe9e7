/*
 * Maps EnumValue types to and from plain strings for kotlinx.serialization, matching decoded text
 * against the value of each supplied entry.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes [EnumValue] entries as their string value; unknown values decode to [defaultValue].
 */
open class EnumValueSerializer<T : EnumValue>(
	private val serialName: String,
	private val values: Array<T>,
	private val defaultValue: T
) : KSerializer<T> {
	/**
	 * Builds a new STRING descriptor named serialName on every access.
	 */
	final override val descriptor: SerialDescriptor
		get() = PrimitiveSerialDescriptor(serialName, PrimitiveKind.STRING)

	final override fun deserialize(decoder: Decoder): T {
		val s = decoder.decodeString()
		// The first entry whose value equals the string wins, so duplicate values resolve by array
		// order; any unmatched string yields defaultValue instead of failing.
		return values.firstOrNull { it.value == s } ?: defaultValue
	}

	final override fun serialize(encoder: Encoder, value: T) =
		encoder.encodeString(value.value)
}
