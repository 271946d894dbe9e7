package app.jalvedor

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import q70.a1_2

/**
 * Launches the reset work on viewModelScope, tying it to the view model's lifetime instead of the
 * caller's.
 */
class DismissInfoSheetReference(private val receiver: BetEditDialogViewModel) : () -> Unit {
    override fun invoke() {
        val viewContext = receiver
        viewContext.viewModelScope.launch(a1_2.a, block = { ResetAndLaunchLambda(viewContext)() })
    }
}
