/*
 * Forwards each UI state a view model emits to a callback that is bound to the caller's scope.
 */
package app.viewmodel.flow

import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class UiStateCollector(
    private val viewModel: ViewModelBase<Any, Any>,
    private val collectAction: suspend CoroutineScope.(Any) -> Unit
) {
    suspend fun collect(scope: CoroutineScope) {
        viewModel.uiStateFlow.collect(object : FlowCollector<Any> {
            override suspend fun emit(value: Any) {
                // The scope given to collect becomes the callback's receiver, so the callback can
                // launch work that outlives a single emission.
                collectAction(scope, value)
            }
        })
    }
}
