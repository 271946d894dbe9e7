package app.avatar

import com.selmenix.telsato.ui.builder.TelsaToViewModel

/**
 * Each call sets the view model's loadingState value to false.
 */
internal class ResetFlagAction(private val viewModel: TelsaToViewModel) {
    operator fun invoke() {
        viewModel.loadingState.value = false
    }
}
