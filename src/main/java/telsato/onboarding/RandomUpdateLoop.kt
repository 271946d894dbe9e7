/*
 * Runs an endless coroutine loop that, every 1200 ms, picks one of three integer states at random
 * and replaces its value using cycleDrawable.
 */
package telsato.onboarding

import androidx.compose.runtime.MutableState
import com.selmenix.telsato.ui.onboarding.cycleDrawable
import kotlin.random.Random
import kotlinx.coroutines.delay

internal class RandomUpdateLoop(
	private val ex: MutableState<Int>,
	private val baseValue: MutableState<Int>,
	private val goalValue: MutableState<Int>,
	private val leadingZeros: MutableState<Int>
) {
	
	suspend fun start() {
		val updateRate = 1200L
		delay(updateRate)
		// Stops only through coroutine cancellation, which is raised at delay.
		while (true) {
			val random: Int = Random.nextInt(3)
			val value: MutableState<Int> = when (random) {
				0 -> ex
				1 -> baseValue
				else -> goalValue
			}
			// leadingZeros is read before the call and may be rewritten through the callback.
			value.value = cycleDrawable(leadingZeros.value, value.value) { leadingZeros.value = it }
			delay(updateRate)
		}
	}
}
