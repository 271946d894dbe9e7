/*
 * Replaces the entered text with the pair's string, then applies a collapsed caret one past the
 * given index, capped at the text length.
 */
package app.feed4

import q0.TextEditor
import androidx.compose.ui.text.TextRange

internal suspend fun SetTextSelection(viewModel: GameChatViewModel, enteredTextInFeed: Pair<String, Int>) {
    val ts = viewModel.enteredTextInfos
    val current = ts.snapshot()
    val dst = TextEditor(current, null, current)
    dst.replace(0, dst.length(), "")
    dst.replace(0, 0, enteredTextInFeed.first)
    val cursor = enteredTextInFeed.second
    dst.moveCursor(cursor, extendSelection = false, byWord = true)
    val caret = cursor + 1
    // With text "abc", cursor 1 gives caret 2, while cursor 5 is capped to 3.
    caret.coerceAtMost(dst.length()).let { dst.selection = TextRange(it, it) }
    ts.applyEditor(dst)
}
