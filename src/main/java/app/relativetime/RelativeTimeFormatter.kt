package app.relativetime

import datetime.b1_2
import datetime.c_2
import datetime.n0_2
import datetime.v_2
import datetime.w_2
import datetime.y0_2
import java.time.Clock
import java.time.Instant
import java.time.ZoneId
import kotlin.math.abs

object RelativeTimeFormatter {
    fun formatRelative(dateTime: n0_2): String {
        val zoneId = ZoneId.systemDefault()
        val zoneProvider = y0_2.a_2.b(zoneId)
        val instant: Instant = Clock.systemUTC().instant()
        val now = v_2(instant)

        // abs makes past and future times format alike.
        val days = abs(
            w_2.a(b1_2.a(dateTime, zoneProvider), now, c_2.c, zoneProvider)
        )
        val hours = abs(
            w_2.a(b1_2.a(dateTime, zoneProvider), now, c_2.b, zoneProvider)
        )
        val minutes = abs(
            w_2.a(b1_2.a(dateTime, zoneProvider), now, c_2.a, zoneProvider)
        )

        // The checks run from the finest unit up. Seven days or more falls back to an unpadded
        // day/month with no year, e.g. "5/3".
        return when {
            minutes < 60 -> TimeUnitFormatter.formatMinutes(minutes)
            hours < 24 -> TimeUnitFormatter.formatHours(hours)
            days < 7 -> "$days${localizedString("common_day").first().lowercase()}"
            else -> "${dateTime.a.dayOfMonth}/${dateTime.a.monthValue}"
        }
    }
}
