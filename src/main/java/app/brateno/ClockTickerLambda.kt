/*
 * Updates the view model's current time once per second until the given scope is cancelled.
 */
package app.brateno

import com.selmenix.games.daily.AvailableGamesViewModel
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Lambda wrapper: scope faol ekan, har 1 sekundda joriy vaqtni yangilaydi.
 */
class ClockTickerLambda(
    private val viewModel: AvailableGamesViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            // The first update comes one second after the call, not immediately.
            delay(1.seconds)
            viewModel.currentTime.value = System.currentTimeMillis()
        }
    }
}
