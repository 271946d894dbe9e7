/*
 * A base ViewModel that keeps a UI state and a stream of one-off effects in one holder. If the
 * initial state is Parcelable and a SavedStateHandle is given, it starts from the saved value
 * under SAVED_UI_STATE_KEY, and each later Parcelable state is written back there. Binding to a
 * LifecycleOwner adds an observer that creates a fresh coroutine scope on each start and resume,
 * passes it to the subclass hooks, and cancels it on the matching stop or pause. When no saved
 * value exists, initialUIState is used.
 */
package com.evrobex.library.iziarchitecture.viewmodel

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flowstate.UiStateHolder
import app.flowstate.ViewModelDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.log.AppLog
import kotlin.coroutines.EmptyCoroutineContext

open class ViewModelBase<S : Any, E : Any>(
    initialUIState: S,
    private val savedStateHandle: SavedStateHandle? = null
) : ViewModel() {


    //region ViewModel State Properties
    private val internalUIStateProvider =
        UiStateHolder<S, E>(if (initialUIState is Parcelable && savedStateHandle != null) savedStateHandle.get(
            SAVED_UI_STATE_KEY
        ) ?: initialUIState else initialUIState)

    val uiStateFlow: StateFlow<S> = internalUIStateProvider.state

    val uiEffectFlow: SharedFlow<E> = internalUIStateProvider.events

    //endregion

    //region Lifecycle
    internal var lifecycleOwner: LifecycleOwner? = null
    /**
     * startScope lives from onStart to onStop and resumeScope from onResume to onPause; each cycle
     * builds a new scope and never reuses the old one.
     */
    internal var startScope: CoroutineScope? = null
    internal var resumeScope: CoroutineScope? = null

    /**
     * Lifecycle Observer
     */

    internal val observer = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            AppLog.verbose("ViewModelBase Observer onStart ${this@ViewModelBase::class.java.simpleName}")
            // Cancelling any leftover scope first means a repeated onStart without onStop leaves
            // at most one start scope running.
            startScope?.cancel()
            // This scope is not a child of viewModelScope, so clearing the ViewModel does not
            // cancel it; only onStop or the next onStart does.
            val scope = CoroutineScope(EmptyCoroutineContext)

            scope.onStartScope()
            this@ViewModelBase.onStart(scope)
            // The field is set only after both scope hooks return, so while they run startScope
            // still holds the previous, cancelled scope or null.
            startScope = scope
            this@ViewModelBase.onStart()
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            AppLog.verbose("ViewModelBase Observer onResume ${this@ViewModelBase::class.java.simpleName}")
            resumeScope?.cancel()
            val scope = CoroutineScope(EmptyCoroutineContext)

            scope.onResumeScope()
            this@ViewModelBase.onResume(scope)
            resumeScope = scope
            this@ViewModelBase.onResume()
        }


        override fun onPause(owner: LifecycleOwner) {
            AppLog.verbose("ViewModelBase Observer onPause ${this@ViewModelBase::class.java.simpleName}")
            // Cancelling here stops every coroutine launched in the resume hooks before the
            // subclass onPause runs.
            resumeScope?.let {
                it.cancel()
            } ?: AppLog.debug("No Resume Scope in the onPause, THIS CASE SHOULD NEVER HAPPEN")

            this@ViewModelBase.onPause()
            super.onPause(owner)
        }

        override fun onStop(owner: LifecycleOwner) {
            AppLog.verbose("ViewModelBase Observer onStop ${this@ViewModelBase::class.java.simpleName}")
            startScope?.let {
                it.cancel()
            } ?: AppLog.debug("No Start Scope in the onStop, THIS CASE SHOULD NEVER HAPPEN")

            this@ViewModelBase.onStop()
            super.onStop(owner)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            AppLog.verbose("ViewModelBase Observer onDestroy ${this@ViewModelBase::class.java.simpleName}")

            // Clearing lifecycleOwner lets bindLifecycle accept a new owner later, such as a
            // recreated Activity.
            lifecycleOwner?.lifecycle?.removeObserver(this)
            lifecycleOwner = null
            super.onDestroy(owner)
        }
    }

    /**
     * USE THIS METHOD TO BIND THE VIEW MODEL TO THE LIFECYCLE
     */
    @Composable
    fun BindLifecycle() {

        val lifecycleOwner = LocalLifecycleOwner.current
        // Keying on Unit runs the effect once each time this composable enters composition, not on
        // every recomposition.
        DisposableEffect(key1 = Unit) {

            bindLifecycle(lifecycleOwner)

            ViewModelDisposable(this@ViewModelBase, lifecycleOwner)
        }
    }

    /**
     * ONLY USED TO BIND THE VIEW MODEL TO THE LIFECYCLE OUTSIDE THE @Composable METHOD
     * IT CAN BE USED IN ANDROID VIEWS
     * It automatically adds the lifecycle observer to bind the coroutine scopes
     */
    fun bindLifecycle(lifecycleOwner: LifecycleOwner) {

        // A call made while an owner is bound is ignored, even with a different owner, so only the
        // first owner drives the scopes.
        if (this.lifecycleOwner == null) {
            this.lifecycleOwner = lifecycleOwner
            lifecycleOwner.lifecycle.addObserver(observer)
        }
    }

    protected open fun onResume(coroutineScope: CoroutineScope) {}
    protected open fun onResume() {}
    protected open fun onPause() {}
    protected open fun onStart(coroutineScope: CoroutineScope) {}
    protected open fun onStart() {}
    protected open fun onStop() {}
    protected open fun CoroutineScope.onResumeScope() {}
    protected open fun CoroutineScope.onStartScope() {}

    //endregion

    //region Functions
    fun updateUiState(updater: suspend S.() -> S) {
        // Returns at once and applies the update on Dispatchers.Default, so the new state is not
        // yet visible when the call returns.
        viewModelScope.launch(Dispatchers.Default) {
            internalUIStateProvider.let {
                it.updateState(updater)
                val uiState = it.state.value
                // The saved state handle is written on the main thread
                if (savedStateHandle != null && uiState is Parcelable) withContext(Dispatchers.Main) { savedStateHandle[SAVED_UI_STATE_KEY] = uiState }
            }
        }
    }

    /**
     * Unlike updateUiState, this suspends until the state is updated and saved, running the update
     * in the caller's coroutine context.
     */
    suspend fun updateUiStateSync(updater: suspend S.() -> S){
        internalUIStateProvider.let {
            it.updateState(updater)
            val uiState = it.state.value
            if (savedStateHandle != null && uiState is Parcelable) withContext(Dispatchers.Main) { savedStateHandle[SAVED_UI_STATE_KEY] = uiState }
        }
    }

    fun sendUiEffect(effect: E): Job {
        // The returned Job lets the caller wait until the effect is emitted or cancel it; it is
        // cancelled with viewModelScope.
        return viewModelScope.launch {
            internalUIStateProvider.emitEffect(effect)
        }
    }

    //endregion

    companion object {
        /**
         * The same key is read when the holder is created and written after each state update.
         */
        const val SAVED_UI_STATE_KEY = "SAVED_UI_STATE_KEY"
    }
}
