/*
 * Pairs the editable text field state with an annotated form of the text, both empty by default.
 */
package app.feed.vote

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.foundation.text.input.TextFieldState

data class TextState(
    val text: TextFieldState = TextFieldState(),
    val annotatedText: AnnotatedString = AnnotatedString("")
)
