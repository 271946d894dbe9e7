package com.selmenix.common.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * Ties closeKeyboard to ON_PAUSE and openKeyboard to ON_RESUME of the observed lifecycle.
 */
class EditTextKeyboardLifecycleObserver : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun closeKeyboard() {
        throw NullPointerException()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun openKeyboard() {
        throw NullPointerException()
    }
}
