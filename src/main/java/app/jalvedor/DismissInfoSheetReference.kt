/*
 * Callback that launches a coroutine in the view model's scope, on Dispatchers.Default, which
 * builds and runs a fresh ResetAndLaunchLambda for that view model.
 */
package app.jalvedor

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class DismissInfoSheetReference(private val receiver: BetEditDialogViewModel) : () -> Unit {
    override fun invoke() {
        val viewContext = receiver
        viewContext.viewModelScope.launch(Dispatchers.Default, block = { ResetAndLaunchLambda(viewContext)() })
    }
}
