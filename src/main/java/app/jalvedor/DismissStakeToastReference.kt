/*
 * Each invocation starts a Dispatchers.Default coroutine in the view model's scope, which runs a
 * new ClearErrorStakeToastLambda for that view model.
 */
package app.jalvedor

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class DismissStakeToastReference(private val receiver: BetEditDialogViewModel) : () -> Unit {
    override fun invoke() {
        val vm = receiver
        vm.viewModelScope.launch(Dispatchers.Default, block = { ClearErrorStakeToastLambda(vm)() })
    }
}
