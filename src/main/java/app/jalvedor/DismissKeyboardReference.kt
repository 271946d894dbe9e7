package app.jalvedor

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import q70.a1_2

/**
 * Runs keyboard dismissal in viewModelScope rather than in the caller's scope.
 */
class DismissKeyboardReference(private val receiver: BetEditDialogViewModel) : () -> Unit {
    override fun invoke() {
        val r = receiver
        r.viewModelScope.launch(a1_2.a, block = { ClearKeyboardSheetLambda(r)() })
    }
}
