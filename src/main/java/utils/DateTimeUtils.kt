package utils

import app.ui4.IntervalTimerModel
import app.ui4.splitDuration as splitDateTime
import org.threeten.bp.LocalDateTime

/** app.ui4's isAfter for threetenbp dates, in the call form isAfter(date, endDate): true when endDate comes after date. */
fun isAfter(date: LocalDateTime, endDate: LocalDateTime?): Boolean = endDate != null && endDate.isAfter(date)

/** app.ui4's splitDuration for a threetenbp date. */
fun LocalDateTime.splitDuration(): IntervalTimerModel = h90.h_2(this).splitDateTime()
