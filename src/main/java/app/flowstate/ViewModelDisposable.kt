/*
 * Compose disposal result that detaches a view model from its lifecycle owner: it removes the
 * observer, cancels and clears both coroutine scopes, and drops the owner reference.
 */
package app.flowstate

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import kotlinx.coroutines.cancel

class ViewModelDisposable(private val viewModel: ViewModelBase<*, *>, private val lifecycleOwner: LifecycleOwner) : DisposableEffectResult {
     override fun dispose() {
        this.lifecycleOwner.lifecycle.removeObserver(viewModel.observer)
         // The null-safe calls make a repeated dispose a no-op for scopes already cleared.
         viewModel.startScope?.let { it.cancel() }
         viewModel.startScope = null
         viewModel.resumeScope?.let { it.cancel() }
         viewModel.resumeScope = null
         viewModel.lifecycleOwner = null
    }
}
