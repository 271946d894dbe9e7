/*
 * Logs an "open app" event through AppLogger on each ON_START of the observed lifecycle and calls
 * a_2.a().o0() on each ON_STOP.
 */
package com.selmenix.social

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import e3.a_2
import analytics.AppLogger

class AppLifeCycleListener:LifecycleObserver{

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        a_2.a().o0()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        AppLogger.track("open app")
    }

}
