package app.viewmodel.flow

import androidx.lifecycle.LifecycleOwner
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import kotlinx.coroutines.Job

/** Hands each UI state of the view model to [collect] while [owner] is at least created. */
fun <S : Any, E : Any> ViewModelBase<S, E>.collectUiState(owner: LifecycleOwner, collect: (S) -> Unit): Job =
    owner.launchInLifecycle { uiStateFlow.collect { collect(it) } }

/** Hands each UI effect of the view model to [collect] while [owner] is at least created. */
fun <S : Any, E : Any> ViewModelBase<S, E>.collectUiEffect(owner: LifecycleOwner, collect: (E) -> Unit): Job =
    owner.launchInLifecycle { uiEffectFlow.collect { collect(it) } }
