/*
 * Callback that builds a ClearKeyboardSheetLambda for the view model and runs it in a new
 * Dispatchers.Default coroutine in viewModelScope.
 */
package app.jalvedor

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class DismissKeyboardReference(private val receiver: BetEditDialogViewModel) : () -> Unit {
    override fun invoke() {
        val r = receiver
        r.viewModelScope.launch(Dispatchers.Default, block = { ClearKeyboardSheetLambda(r)() })
    }
}
