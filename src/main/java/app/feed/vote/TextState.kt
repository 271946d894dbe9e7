package app.feed.vote

import androidx.compose.ui.text.AnnotatedString
import textinput.InputState

/**
 * Holds the raw input together with its annotated form; both start empty.
 */
data class TextState(
    val text: InputState = InputState(),
    val annotatedText: AnnotatedString = AnnotatedString("")
)
