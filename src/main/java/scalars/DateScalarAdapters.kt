/*
 * Converts date and date-time scalars to and from JSON strings, using the device's default time
 * zone for date-times. Each adapter holds its own formatter, and one shared instance of each is
 * exposed. When writing fails, the error is logged and nothing is written. When reading fails, the
 * error is logged and thrown again.
 */
package scalars

import i9.Adapter
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.log.AppLog
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

object DateScalarAdapters {

	/**
	 * Writes a local date-time as an offset timestamp with milliseconds, using the device zone's
	 * offset at that moment.
	 */
	class DateTimeAdapter : Adapter<LocalDateTime> {
		private val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
		override fun toJson(
			writer: JsonWriter,
			customScalarAdapters: CustomScalarAdapters,
			value: LocalDateTime
		) {
			try {
				val result = formatter.format(value.atZone(ZoneId.systemDefault()))
				writer.value(result)
			} catch (e: Throwable) {
				AppLog.error(e)
			}
		}

		override fun fromJson(
			reader: JsonReader,
			customScalarAdapters: CustomScalarAdapters
		): LocalDateTime {
			try {
				// The text must include a zone offset or a Z, or parsing fails.
				val result = OffsetDateTime.parse(reader.nextString())
				val systemDefault = ZoneId.systemDefault()
				// Shift the parsed instant to the device's time zone
				return result
					.atZoneSameInstant(systemDefault)
					.toLocalDateTime()
			} catch (e: Throwable) {
				// The error is logged and then thrown again, so a bad value never becomes a
				// default date.
				AppLog.error(e)
				throw e
			}
		}
	}

	class LocalDateAdapter : Adapter<LocalDate> {
		private val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
		override fun toJson(
			writer: JsonWriter,
			customScalarAdapters: CustomScalarAdapters,
			value: LocalDate
		) {
			try {
				val result = formatter.format(value)
				writer.value(result)
			} catch (e: Throwable) {
				AppLog.error(e)
			}
		}

		override fun fromJson(
			reader: JsonReader,
			customScalarAdapters: CustomScalarAdapters
		): LocalDate {
			try {
				// Only the first ten characters are kept, so a full timestamp is cut down to its
				// yyyy-MM-dd part before parsing.
				val result = reader.nextString().toString().take(10)
				return LocalDate.parse(result, formatter)
			} catch (e: Throwable) {
				AppLog.error(e)
				throw e
			}
		}
	}

	/**
	 * These shared instances are reused for every conversion.
	 */
	val dateTimeAdapter = DateTimeAdapter()
	val localDateAdapter = LocalDateAdapter()
}
