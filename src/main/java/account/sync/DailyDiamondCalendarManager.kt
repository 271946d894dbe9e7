/*
 * Builds the current week's diamond calendar from the user's play dates and unlocked count, and
 * holds it in a state flow. The flow starts from buildCalendar at construction. markTodayAvailable
 * changes today's entry and hands the list to saveCalendar. saveCalendar writes the list as JSON
 * to shared prefs and then publishes it.
 */
package account.sync

import app.ui4.replaceFirstMatch
import com.selmenix.data.managers.SharedPrefs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoField

class DailyDiamondCalendarManager(
    private val sharedPrefs: SharedPrefs,
    private val json: Json,
    private val userManager: UserSync,
) {
    data class DailyDiamondCalendar(val day: LocalDate, val type: DailyDiamondStatus)

    private val mutableCalendar = MutableStateFlow(buildCalendar())
    val calendar = mutableCalendar
    /**
     * True while fewer days are unlocked than dates played, and recomputed on each session
     * emission.
     */
    val hasRemaining: Flow<Boolean> = userManager.sessionJob.map {
        it.weekDiamondDaysUnlocked < it.dates.size
    }


    // Played days count as claimed up to the unlocked amount, further played days stay available,
    // days not played are locked.
    fun buildCalendar(): List<DailyDiamondCalendar> {
        val weekDiamondDays: Int = userManager.getUser().weekDiamondDays
        val remaining = userManager.getUser().weekDiamondDaysUnlocked
        val playDays = userManager.getUser().dates

        val today = LocalDate.now()
        // Monday of the current ISO week; with the seven plusDays steps, the list runs from Monday
        // to Sunday.
        val firstDay = today.with(ChronoField.DAY_OF_WEEK, 1L)
        val claimedPredicate = { taken: Int -> taken < remaining }
        var unlocked = 0

        // Example: with Mon, Tue and Thu played and two days unlocked, Mon and Tue are Claimed,
        // Thu is Available and the rest are Lock, because unlocked counts the Claimed entries in
        // order.
        return List(7) { firstDay.plusDays(it.toLong()) }.map { day ->
            when {
                day in playDays && claimedPredicate(unlocked) -> {
                    unlocked += 1
                    DailyDiamondCalendar(day, DailyDiamondStatus.Claimed)
                }

                day in playDays ->
                    DailyDiamondCalendar(day, DailyDiamondStatus.Available)

                else ->
                    DailyDiamondCalendar(day, DailyDiamondStatus.Lock)

            }
        }
    }

    /** After a bet is placed: today, while still locked, becomes available to claim. */
    suspend fun markTodayAvailable() {
        saveCalendar(calendar.value.replaceFirstMatch(MarkAvailableMapper) { IsTodayPredicate(it) && it.type == DailyDiamondStatus.Lock })
    }

    suspend fun saveCalendar(calendar: List<DailyDiamondCalendar>) {
        val calendarDto = calendar.map { item -> DailyDiamondCalendarDTO(item.day, item.type) }
        val serializationStrategy = json.serializersModule.serializer<List<DailyDiamondCalendarDTO>>()
        val stringCalendar = json.encodeToString(serializer = serializationStrategy, value = calendarDto)
        // The prefs are written before the flow is updated, so collectors only receive a list that
        // is already stored.
        sharedPrefs.setPref("ZalnoNiaCalendar", stringCalendar)
        mutableCalendar.value = calendar
    }
}
