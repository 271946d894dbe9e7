/*
 * Coroutine job that turns an epoch-millisecond timestamp into a local date-time in the device's
 * default zone. It passes that value through h90.h_2 and stores the result as the custom start
 * date.
 */
package challenge.dates.ui

import com.selmenix.featues.dranovio.core.ui.create.pages.dates.ChallengeDatesViewModel
import kotlinx.coroutines.CoroutineScope
import org.threeten.bp.LocalDateTime as DateTime
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId

internal class SetEndDateJob(
    val viewModel: ChallengeDatesViewModel,
    val timestamp: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The zone is read on every run, so the same timestamp can give a different local time
        // after the device zone changes.
        viewModel.createChallengeManager.customStartDate.value = h90.h_2(DateTime.ofInstant(
            Instant.ofEpochMilli(timestamp),
            ZoneId.systemDefault()
        ))
    }
}
