/*
 * Function object that returns the same captured coroutine scope on every call.
 */
package app.ui.statecontroller

import kotlinx.coroutines.CoroutineScope

private class ScopeProviderLambda(
    private val scope: CoroutineScope
) : () -> CoroutineScope {

    override fun invoke() = scope
}
