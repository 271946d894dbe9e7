/*
 * Holds the input text in one MutableStateFlow, exposed under two names.
 */
package squad.chat

import androidx.compose.runtime.Stable
import kotlinx.coroutines.flow.MutableStateFlow

@Stable
class TextFieldState {
    val textState = MutableStateFlow("")
    val textStateAlias = textState
}
