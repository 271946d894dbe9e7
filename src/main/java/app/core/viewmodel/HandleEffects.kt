package app.core.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import app.lifecycle.BaseViewModel

/** Hands each one-shot effect of the view model to handler while the caller is in composition. */
@Composable
fun <E : Any> HandleEffects(viewModel: BaseViewModel<*, E>, handler: (E) -> Unit) {
    val currentHandler by rememberUpdatedState(handler)
    LaunchedEffect(viewModel) {
        viewModel.effects.collect { currentHandler(it) }
    }
}
