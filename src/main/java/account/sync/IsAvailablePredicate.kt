/*
 * Predicate on calendar entries that is true only when an entry's status is Available.
 */
package account.sync

import account.sync.DailyDiamondCalendarManager.DailyDiamondCalendar

object IsAvailablePredicate : (DailyDiamondCalendar) -> Boolean {
    override fun invoke(item: DailyDiamondCalendar): Boolean =
        item.type == DailyDiamondStatus.Available
}
