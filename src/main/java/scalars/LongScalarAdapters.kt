/*
 * Sends Long values as JSON strings and reads them back from strings.
 */
package scalars

import i9.Adapter
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object LongScalarAdapters {

	class LongAdapter : Adapter<Long> {
		override fun toJson(
			writer: JsonWriter,
			customScalarAdapters: CustomScalarAdapters,
			value: Long
		) {
			writer.value(value.toString())
		}

		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Long {
			// Text that is not a number throws NumberFormatException, and null throws
			// NullStringException.
			return reader.nextString()?.toLong() ?: throw NullStringException()
		}
	}

	val longAdapter = LongAdapter()
}
