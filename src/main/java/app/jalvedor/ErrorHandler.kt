/*
 * Completion-style handler that ignores the throwable it receives, including null, and always
 * launches ClearPendingValueLambda for the view model on Dispatchers.Default.
 */
package app.jalvedor

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class ErrorHandler(val viewModel: BetEditDialogViewModel) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        val viewModel = this.viewModel
        viewModel.viewModelScope.launch(Dispatchers.Default, block = { ClearPendingValueLambda(viewModel)() })
    }
}
