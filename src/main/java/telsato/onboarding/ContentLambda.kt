/*
 * Stores a modifier and two flag ints, then calls AvatarPreviewRow with them whenever it is
 * invoked with a Composer.
 */
package telsato.onboarding

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.selmenix.telsato.ui.onboarding.AvatarPreviewRow

class ContentLambda(
	private val modifier: Modifier,
	private val changedFlags: Int,
	private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {

	override fun invoke(composer: Composer, changed: Int) {
		// Sets bit 0 of the stored changed flags before passing them on.
		AvatarPreviewRow(
			updateChangedFlags(changedFlags or 1),
			defaultFlags,
			composer,
			modifier
		)
	}
}
