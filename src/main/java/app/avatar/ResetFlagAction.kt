package app.avatar

import com.selmenix.telsato.ui.builder.TelsaToViewModel

class ResetFlagAction(private val viewModel: TelsaToViewModel) {
    operator fun invoke() {
        // Clears only the loading flag. No other view model state is touched.
        viewModel.loadingState.value = false
    }
}
