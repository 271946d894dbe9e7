package challenge.dates.ui

import com.selmenix.featues.dranovio.core.ui.create.pages.dates.ChallengeDatesViewModel
import kotlinx.coroutines.CoroutineScope
import org.threeten.bp.LocalDateTime as DateTime
import time.DateUtils
import time.TimeZoneProvider

internal class SetEndDateJob(
    val viewModel: ChallengeDatesViewModel,
    val timestamp: Long
) : suspend CoroutineScope.() -> Unit by {
    /**
     * timestamp is epoch millis converted in the system default zone, so the stored date follows
     * the device zone.
     */
    viewModel.datesState.endDate.value = DateTime.ofInstant(
        DateUtils.fromEpochMillis(timestamp),
        TimeZoneProvider.systemDefault()
    )
}
