package dravotor

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * Hides the given sheet, then runs onFinished.
 */
@OptIn(ExperimentalMaterial3Api::class)
class DelayedCallbackAlt(private val timer: SheetState, private val onFinished: () -> Unit) {
	suspend fun run(){
		// If hide throws or is cancelled, onFinished does not run.
		timer.hide()

		onFinished()
	}
}
