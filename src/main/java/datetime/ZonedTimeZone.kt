/*
 * Wraps a java.time ZoneId as a serializable time zone whose identity is the zone id alone. The
 * companion's of() picks the fixed-offset subclass for plain offsets and for region ids whose
 * rules never change offset, and the general class otherwise. parse() reaches of() through
 * ZoneId.of and rewraps DateTimeException as ZoneIdFailure.
 */
package datetime

import g80.ZonedTimeZoneSerializer
import kotlinx.serialization.Serializable
import java.time.DateTimeException
import java.time.ZoneId
import java.time.ZoneOffset

@Serializable(with = ZonedTimeZoneSerializer::class)
open class ZonedTimeZone(val zoneId: ZoneId) {

    companion object {
        val Utc: ZonedTimeZone = FixedOffsetZonedTimeZone(FixedOffsetRules(ZoneOffset.UTC))

        /**
         * @throws ZoneIdFailure on invalid [zoneId]
         */
        fun parse(zoneId: String): ZonedTimeZone {
            return try {
                of(ZoneId.of(zoneId))
            } catch (e: Exception) {
                when (e) {
                    is DateTimeException -> throw ZoneIdFailure(e)
                    else -> throw e
                }
            }
        }

        fun of(zoneId: ZoneId): ZonedTimeZone = when (zoneId) {
            is ZoneOffset -> FixedOffsetZonedTimeZone(FixedOffsetRules(zoneId))
            else -> {
                // An ArrayIndexOutOfBoundsException while reading the rules counts as not fixed,
                // so such a zone falls back to the general class.
                val isFixed = try {
                    zoneId.rules.isFixedOffset
                } catch (e: ArrayIndexOutOfBoundsException) {
                    false
                }

                when {
                    // normalized() reduces a region with constant rules to its ZoneOffset, and the
                    // original region id is passed as the second argument.
                    isFixed -> FixedOffsetZonedTimeZone(FixedOffsetRules(zoneId.normalized() as ZoneOffset), zoneId)
                    else -> ZonedTimeZone(zoneId)
                }
            }
        }
    }


    final override fun toString(): String = zoneId.toString()

    final override fun hashCode(): Int = zoneId.hashCode()

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparison uses zoneId only, so instances of different subclasses with equal ids are
        // equal.
        if (other is ZonedTimeZone) return this.zoneId == other.zoneId

        return false
    }
}
