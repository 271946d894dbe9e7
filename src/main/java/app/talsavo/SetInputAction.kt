/*
 * Writes a new name field value into inputState, which revalidates the name and refreshes the
 * screen.
 */
package app.talsavo

import androidx.compose.ui.text.input.TextFieldValue

class SetInputAction(
    private val viewModel: ChallengeViewModel,
    private val inputValue: TextFieldValue
) {

    suspend operator fun invoke() {
        viewModel.inputState.value = inputValue
    }
}
