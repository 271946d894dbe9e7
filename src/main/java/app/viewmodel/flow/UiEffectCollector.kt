/*
 * Forwards each UI effect a view model emits to a callback that is bound to the caller's scope.
 */
package app.viewmodel.flow

import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class UiEffectCollector(
    private val viewModel: ViewModelBase<Any, Any>,
    private val collectAction: suspend CoroutineScope.(Any) -> Unit
) {
    /**
     * Suspends until the effect flow ends or the caller is cancelled; each effect is handled
     * before the next one is taken.
     */
    suspend fun collect(scope: CoroutineScope) {
        viewModel.uiEffectFlow.collect(object : FlowCollector<Any> {
            override suspend fun emit(value: Any) {
                collectAction(scope, value)
            }
        })
    }
}
