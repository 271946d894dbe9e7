/*
 * Queues keyed navigation actions and emits them on events one at a time: a push onto an empty
 * list emits at once, later pushes only queue, and pop drops a key then emits the new head.
 * Lifecycle events clear the list, and each call's work runs in a GlobalScope coroutine after the
 * call returns.
 */
package screen.stack

import app.log.AppLog
import app.ui4.launchCollection
import com.evrobex.library.iziapp.lifecycle.AppLifecycleObserver
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

class ScreenStack(appLifecycleObserver: AppLifecycleObserver) {

    private val scope = GlobalScope

    private val stack = mutableListOf<Pair<String, () -> Unit>>()

    val events = MutableSharedFlow<() -> Unit>()

    init {
        // Every lifecycle event drops the stacked screens
        appLifecycleObserver.lifecycleEvents().onEach {
            stack.clear()
        }.launchCollection(scope, Dispatchers.Default)
    }

    fun pop(key: String) {
        AppLog.forest.log("pop: key:$key -> ${stack.size}")
        scope.launch {
            stack.removeAll { it.first == key }
            // For example, pushing A and then B gives [A, B]; pop(A) leaves [B] and emits B's
            // navigator after 800 ms.
            val navigation = stack.firstOrNull()?.second ?: return@launch
            delay(800)
            events.emit(navigation)
        }
    }

    fun pushFullScreen(key: String, navigator: () -> Unit) {
        AppLog.forest.log("pushFullScreen: key:$key -> ${stack.size}")
        scope.launch {
            if (stack.isEmpty()) {
                events.emit(navigator)
            }
            if (stack.none { it.first == key }) {
                stack += key to navigator
            }
        }
    }

}
