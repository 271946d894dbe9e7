/*
 * A shared no-op layout callback, used as InlineContentText's default onTextLayout.
 */
package ui.autosize

import androidx.compose.ui.text.TextLayoutResult

internal object InlineContentTextEmptyCallback : (TextLayoutResult) -> Unit {

    override fun invoke(
        layoutResult: TextLayoutResult,
    ) = Unit
}
