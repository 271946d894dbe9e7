package app.flowstate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase

/** Hands each one-shot effect of the view model to handler while the caller is in composition. */
@Composable
fun <E : Any> CollectEffects(viewModel: ViewModelBase<*, E>, handler: (E) -> Unit) {
    val currentHandler by rememberUpdatedState(handler)
    LaunchedEffect(viewModel) {
        viewModel.uiEffectFlow.collect { currentHandler(it) }
    }
}

/** The same, called on the view model. */
@Composable
@JvmName("collectEffectsOf")
fun <E : Any> ViewModelBase<*, E>.CollectEffects(handler: (E) -> Unit) = CollectEffects(this, handler)
