package app.jalvedor

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import q70.a1_2

/**
 * Ignores the throwable, including null, and always launches the pending-value clear.
 */
class ErrorHandler(val viewModel: BetEditDialogViewModel) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        val viewModel = this.viewModel
        viewModel.viewModelScope.launch(a1_2.a, block = { ClearPendingValueLambda(viewModel)() })
    }
}
