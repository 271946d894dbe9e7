package dravotor

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches a coroutine in this scope that hides the sheet and then runs onFinished.
 *
 * @param timer the sheet state to hide
 * @param onFinished the action to run once the sheet is hidden
 */
@OptIn(ExperimentalMaterial3Api::class)
fun CoroutineScope.delayedLaunch(timer: SheetState, onFinished: () -> Unit){
	// Returns at once; if this scope is cancelled before hide finishes, onFinished never runs.
	launch {
		DelayedCallback(timer = timer, onFinished = onFinished).run()
	}
}
