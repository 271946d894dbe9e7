/*
 * Supplies a DisposableEffect body whose result, when disposed, releases the given
 * TextFieldState's input and clears its keyboard, toolbar and session references.
 */
package app.textfield

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import state.TextFieldState

class DisposableFactory(
    private val state: TextFieldState
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        TextFieldDisposable(state)
}
