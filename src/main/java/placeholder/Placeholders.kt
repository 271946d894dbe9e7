package placeholder

import androidx.compose.ui.Modifier
import app.media.placeholder

/** Draws the shimmering skeleton over the view while isLoading. */
fun Modifier.loadingPlaceholder(isLoading: Boolean): Modifier = placeholder(isLoading)

/** The text, or while it is empty a run of length blanks, so that the skeleton keeps a text's size. */
fun placeholderText(length: Int, text: String): String = text.ifEmpty { " ".repeat(length) }
