/*
 * Lifecycle observer reacting to ON_RESUME and ON_DESTROY through annotated handlers, each of
 * which throws NullPointerException when its event is dispatched.
 */
package com.selmenix.navigation.transaction

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class SafeTransactionLifecycleObserver : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        throw NullPointerException()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        throw NullPointerException()
    }
}
