/*
 * Checks the JSON form of a list of calendar days, written and read through the generated
 * serializer. One case round-trips a three-day week that holds all three statuses. The other shows
 * the fallbacks when a status or a day cannot be read.
 */
package account.sync

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.LocalDate

/** The stored form of the weekly diamond calendar, as saveCalendar writes it under "ZalnoNiaCalendar". */
class DailyDiamondCalendarStorageTest {
    /**
     * The calendar is stored as a JSON array of days, so each case writes and reads through the
     * list serializer rather than the element serializer.
     */
    private val listSerializer = ListSerializer(DailyDiamondCalendarDTO.serializer())

    @Test
    fun daysAreStoredByIsoDateAndStatusValueAndReadBackAlike() {
        val week = listOf(
            DailyDiamondCalendarDTO(LocalDate.of(2024, 5, 27), DailyDiamondStatus.Claimed),
            DailyDiamondCalendarDTO(LocalDate.of(2024, 5, 28), DailyDiamondStatus.Available),
            DailyDiamondCalendarDTO(LocalDate.of(2024, 5, 29), DailyDiamondStatus.Lock),
        )
        val stored = Json.encodeToString(listSerializer, week)
        assertEquals(
            """[{"day":"2024-05-27","type":"claimed"},{"day":"2024-05-28","type":"available"},{"day":"2024-05-29","type":"lock"}]""",
            stored,
        )
        assertEquals(week, Json.decodeFromString(listSerializer, stored))
    }

    @Test
    fun anUnknownStatusReadsAsLockedAndAnUnreadableDayAsToday() {
        // Both fields are unreadable here, because the day is not in ISO form and the status names
        // no known value. Each field falls back on its own.
        val read = Json.decodeFromString(listSerializer, """[{"day":"27/05/2024","type":"expired"}]""")
        assertEquals(listOf(DailyDiamondCalendarDTO(LocalDate.now(), DailyDiamondStatus.Lock)), read)
    }
}
