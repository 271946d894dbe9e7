/*
 * Predicate that is true when an entry's date equals the device's current date, which is read on
 * each call.
 */
package account.sync

import account.sync.DailyDiamondCalendarManager.DailyDiamondCalendar
import org.threeten.bp.LocalDate

object IsTodayPredicate : (DailyDiamondCalendar) -> Boolean {
    override fun invoke(item: DailyDiamondCalendar): Boolean =
        item.day == LocalDate.now()
}
