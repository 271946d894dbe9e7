package app.jalvedor

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import q70.a1_2

/**
 * Launches stake toast dismissal on viewModelScope, so it stops if the view model is cleared.
 */
class DismissStakeToastReference(private val receiver: BetEditDialogViewModel) : () -> Unit {
    override fun invoke() {
        val vm = receiver
        vm.viewModelScope.launch(a1_2.a, block = { ClearErrorStakeToastLambda(vm)() })
    }
}
