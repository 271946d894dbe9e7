/*
 * On each call, reads valueState's current text and hands it to onValue.
 */
package app.profile

import androidx.compose.runtime.MutableState

internal class ReportValueAction(
    private val valueState: MutableState<String>,
    private val onValue: (String) -> Unit,
) : () -> Unit {
    override fun invoke() = onValue(valueState.value)
}
