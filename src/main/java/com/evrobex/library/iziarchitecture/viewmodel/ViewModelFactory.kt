package com.evrobex.library.iziarchitecture.viewmodel

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModel

/**
 * The view model of the current destination, built by the app's view-model component with the destination's saved
 * state (its nav args), and bound to the composition's lifecycle when it is a ViewModelBase.
 */
@Composable
inline fun <reified VM : ViewModel> viewModelFactory(): VM =
    hiltViewModel<VM>().also { (it as? ViewModelBase<*, *>)?.BindLifecycle() }
