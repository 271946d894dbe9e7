/*
 * Replaces all text in the view model's text state with the given string, places a collapsed
 * cursor, then commits the edit.
 */
package app.feed.vote

import com.selmenix.features.feed.detail.FeedDetailsViewModel
import textinput.TextEditor
import textrange.TextRange

internal suspend fun applyTextCursorLambda(
    viewModel: FeedDetailsViewModel,
    textAndCursor: Pair<String, Int>
) {
    val textState = viewModel.textState
    val snapshot = textState.snapshot()
    val editor = TextEditor(snapshot, null, snapshot)
    editor.replace(0, editor.length(), "")
    editor.replace(0, 0, textAndCursor.first)
    editor.moveCursor(textAndCursor.second, false, true)
    // One past the requested index, capped at the new length: text "abc" with index 3 gives min(4,
    // 3) = 3.
    val cursor = (textAndCursor.second + 1).coerceAtMost(editor.length())
    editor.selection = TextRange(cursor, cursor)
    textState.update(editor)
}
