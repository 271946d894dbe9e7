/*
 * Connects Android lifecycles to Compose: one composable registers per-event callbacks on the
 * current owner and removes them on disposal, and the other collects view model effects only while
 * the lifecycle is at least STARTED.
 */
package app.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

// ── Lifecycle Observer ──────────────────────────────────────

@Composable
fun BindLifecycleCallbacks(
    onCreate: () -> Unit = {},
    onStart: () -> Unit = {},
    onResume: () -> Unit = {},
    onPause: () -> Unit = {},
    onStop: () -> Unit = {},
    onDestroy: () -> Unit = {},
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Each State holds the newest lambda after recomposition, so changing a callback does not
    // restart the effect below.
    val currentOnCreate = rememberUpdatedState(onCreate)
    val currentOnStart = rememberUpdatedState(onStart)
    val currentOnResume = rememberUpdatedState(onResume)
    val currentOnPause = rememberUpdatedState(onPause)
    val currentOnStop = rememberUpdatedState(onStop)
    val currentOnDestroy = rememberUpdatedState(onDestroy)
    // Keyed only on the owner, so a new owner disposes the old observer and registers a new one.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleCallbackObserver(
            onCreateState = currentOnCreate,
            onStartState = currentOnStart,
            onResumeState = currentOnResume,
            onPauseState = currentOnPause,
            onStopState = currentOnStop,
            onDestroyState = currentOnDestroy,
        )
        // Adding an observer to a lifecycle that is already past INITIALIZED replays the earlier
        // events, so onCreate and onStart can fire at once.
        lifecycleOwner.lifecycle.addObserver(observer)
        LifecycleDisposable(lifecycleOwner, observer)
    }
}

// ── One-Time Event Consumer ─────────────────────────────────

/**
 * - Collect effects while lifecycle is at least STARTED
 * - Collection is cancelled below STARTED
 * - Collection restarts when lifecycle is STARTED again
 */
@Composable
fun <S : Any, E : Any> BaseViewModel<S, E>.collectWithLifecycle(
    block: (E) -> Unit,
) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val currentBlock = rememberUpdatedState(block)
    // Keyed on the receiver view model, so a different instance cancels and restarts collection.
    LaunchedEffect(this) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Effects come from a shared flow without replay, so any emitted while below STARTED
            // never reach this collector.
            effects.onEach { currentBlock.value(it) }.launchIn(this)
        }
    }
}
