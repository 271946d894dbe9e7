/*
 * A no-argument action that passes the input's current text, as a String, to onResult.
 */
package app.feed7

import app.input.TextInputState

class CopyTextAction(
    val onResult: (String) -> Unit,
    val textSource: TextInputState,
) : () -> Unit {
    override fun invoke() {
        onResult(
            textSource.text.content().toString()
        )
    }
}
