/*
 * Each lifecycle callback sets a state flow and emits its event on one shared flow. appResumed and
 * isAppInForeground give the current flags, and backgroundEventChannel narrows the events to
 * ON_STOP. backgroundEvents and backgroundFlow both return that same flow.
 */
package com.evrobex.library.iziapp.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * The process lifecycle as flows. App registers the one instance on ProcessLifecycleOwner; the
 * last event is replayed to late collectors.
 */
class AppLifecycleObserver : DefaultLifecycleObserver {
    /**
     * The replay slot plus eight buffer slots let tryEmit return without suspending. If
     * subscribers fall further behind than that, tryEmit returns false and the event is lost.
     */
    private val events = MutableSharedFlow<Lifecycle.Event>(replay = 1, extraBufferCapacity = 8)
    /**
     * Starts false, and only onStart and onStop change it, since create and destroy are not
     * observed.
     */
    private val foreground = MutableStateFlow(false)
    private val resumed = MutableStateFlow(false)

    val appResumed: Flow<Boolean> = resumed
    /**
     * Because of the replay, a new collector gets one element at once when the last event was
     * ON_STOP.
     */
    val backgroundEventChannel: Flow<Unit> = events.filter { it == Lifecycle.Event.ON_STOP }.map { }

    fun lifecycleEvents(): Flow<Lifecycle.Event> = events

    fun isAppInForeground(): Flow<Boolean> = foreground

    fun backgroundEvents(): Flow<Unit> = backgroundEventChannel

    fun backgroundFlow(): Flow<Unit> = backgroundEventChannel

    override fun onStart(owner: LifecycleOwner) {
        foreground.value = true
        events.tryEmit(Lifecycle.Event.ON_START)
    }

    override fun onResume(owner: LifecycleOwner) {
        resumed.value = true
        events.tryEmit(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause(owner: LifecycleOwner) {
        resumed.value = false
        events.tryEmit(Lifecycle.Event.ON_PAUSE)
    }

    override fun onStop(owner: LifecycleOwner) {
        foreground.value = false
        events.tryEmit(Lifecycle.Event.ON_STOP)
    }
}
