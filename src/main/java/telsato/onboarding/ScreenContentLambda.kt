/*
 * Stores a modifier, an extra int and two flag ints, then calls LoadingIndicator with them, extra
 * value first, whenever it is invoked with a Composer.
 */
package telsato.onboarding

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.selmenix.telsato.ui.onboarding.LoadingIndicator

class ScreenContentLambda(
	private val modifier: Modifier,
	private val extraValue: Int,
	private val changedFlags: Int,
	private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {

	override fun invoke(composer: Composer, changed: Int) {
		// Bit 0 of the stored changed flags is set first.
		LoadingIndicator(
			extraValue,
			updateChangedFlags(changedFlags or 1),
			defaultFlags,
			composer,
			modifier
		)
	}
}
