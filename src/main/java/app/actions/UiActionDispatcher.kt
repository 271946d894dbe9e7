package app.actions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Hands actions to the UI; the host runs each one it collects from actions. */
class UiActionDispatcher {
    private val pending = MutableSharedFlow<() -> Unit>()
    val actions: SharedFlow<() -> Unit> = pending

    suspend fun dispatch(action: () -> Unit) = pending.emit(action)
}

/** One dispatcher for as long as the caller is composed. */
@Composable
fun rememberUiActionDispatcher(): UiActionDispatcher = remember { UiActionDispatcher() }
