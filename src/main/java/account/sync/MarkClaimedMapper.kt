/*
 * Mapper that returns a copy of a calendar entry with the same date and its status set to Claimed;
 * the input is left unchanged.
 */
package account.sync

import account.sync.DailyDiamondCalendarManager.DailyDiamondCalendar

object MarkClaimedMapper : (DailyDiamondCalendar) -> DailyDiamondCalendar {
    override fun invoke(item: DailyDiamondCalendar): DailyDiamondCalendar =
        item.copy(type = DailyDiamondStatus.Claimed)
}
