/*
 * Zero-argument callback that, on each invocation, launches clearInfoSheet in the view model's
 * scope on Dispatchers.Default.
 */
package app.jalvedor

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class ConfirmSaveReference(private val receiver: BetEditDialogViewModel) : () -> Unit {
    override fun invoke() {
        val r = receiver
        r.viewModelScope.launch(Dispatchers.Default, block = { r.clearInfoSheet() })
    }
}
