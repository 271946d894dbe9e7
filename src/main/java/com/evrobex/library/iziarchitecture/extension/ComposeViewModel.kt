package com.evrobex.library.iziarchitecture.extension

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.viewmodel.flow.findActivity
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase

/**
 * The view model of the current store owner under key, built by factory from the host activity the first time, and
 * bound to the composition's lifecycle when it is a ViewModelBase.
 */
@Composable
inline fun <reified VM : ViewModel> composeViewModel(key: String? = null, noinline factory: (Activity) -> VM): VM {
    val activity = findActivity()!!
    val viewModel = viewModel<VM>(key = key, factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = factory(activity) as T
    })
    (viewModel as? ViewModelBase<*, *>)?.BindLifecycle()
    return viewModel
}

/** The same, from the given owner's store and factory. */
@Composable
fun <VM : ViewModel> composeViewModel(
    modelClass: Class<VM>,
    viewModelStoreOwner: ViewModelStoreOwner,
    key: String,
    factory: ViewModelProvider.Factory,
): VM {
    val viewModel = ViewModelProvider(viewModelStoreOwner.viewModelStore, factory)[key, modelClass]
    (viewModel as? ViewModelBase<*, *>)?.BindLifecycle()
    return viewModel
}
