package com.evrobex.library.iziarchitecture.viewmodel

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel

/** The Hilt view model of the current store owner, bound to the composition's lifecycle. */
@Composable
inline fun <reified VM : ViewModelBase<*, *>> bind(): VM = hiltViewModel<VM>().also { it.BindLifecycle() }
