/*
 * Applies constraint tasks to a ConstrainedModifier during measure, and reports whether the
 * children's parent data or observed state changed since then. measure first runs the scope's own
 * tasks. It then builds a GroupScope for each child whose parentData is a GameBonusBuilder and
 * runs that group's tasks. Those reads happen under a SnapshotStateObserver, so a later state
 * change sets forceUpdate. The observer runs only between onRemembered and onForgotten or
 * onAbandoned, and its notifications are routed to the main thread.
 */
package app.layout

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.util.fastForEach
import androidx.compose.ui.util.fastForEachIndexed

internal class ConstraintSetApplier(
    private val scope: LayoutScope,
) : LayoutMeasurer, RememberObserver {

    /**
     * Starts true, so measurablesChanged reports a change before the first measure.
     */
    private var forceUpdate = true
    private val snapshotObserver: SnapshotStateObserver
    /**
     * Holds one entry per measurable in order, null for children without GameBonusBuilder parent
     * data, so indices match the next list.
     */
    private val lastMeasurables = mutableListOf<GameBonusBuilder?>()

    /**
     * Created on the first off-main-thread dispatch, then reused.
     */
    private var mainHandler: Handler? = null

    init {
        // Runs the command inline on the main thread; otherwise posts it to the main looper.
        val mainHandlerExecutor: (() -> Unit) -> Unit = { command ->
            if (Looper.myLooper() == Looper.getMainLooper()) {
                command()
            } else {
                val handler = mainHandler ?: Handler(Looper.getMainLooper()).apply {
                    mainHandler = this
                }
                handler.post(MainThreadRunnable(command))
            }
        }

        snapshotObserver = SnapshotStateObserver(mainHandlerExecutor)
        forceUpdate = true
    }

    /**
     * The observer calls this when state read during measure changes, forcing the next check to
     * return true.
     */
    private val recomposeCallback: (Unit) -> Unit = {
        forceUpdate = true
    }

    override fun measure(state: ConstrainedModifier, measurables: List<Measurable>) {

        for (task in scope.tasks) {
            task(state)
        }

        // Cleared first so the list reflects only this pass.
        lastMeasurables.clear()
        snapshotObserver.observeReads(Unit, recomposeCallback) {
            measurables.fastForEach { measurable ->
                val extensionRef = (measurable.parentData as? GameBonusBuilder)
                extensionRef?.let {
                    val dsl = GroupScope(it.ref.id)
                    it.constrain(dsl)
                    for (task in dsl.tasks) {
                        task(state)
                    }
                }
                // Nulls are added too, keeping sizes and indices aligned.
                lastMeasurables.add(extensionRef)
            }
        }
        // Reset only after every task has run.
        forceUpdate = false
    }

    override fun onRemembered() {
        snapshotObserver.start()
    }

    override fun onForgotten() {
        // Stops observing, then drops recorded reads.
        snapshotObserver.stop()
        snapshotObserver.clear()
    }

    override fun onAbandoned() {
        snapshotObserver.stop()
        snapshotObserver.clear()
    }

    /**
     * Compares by index with equals. For example, last [A, null] and now [A, B] differ at index 1,
     * so it returns true.
     */
    fun measurablesChanged(measurables: List<Measurable>): Boolean {
        if (forceUpdate) {
            return true
        }

        if (measurables.size != lastMeasurables.size) {
            return true
        }

        measurables.fastForEachIndexed { index, measurable ->
            val extensionRef = measurable.parentData as? GameBonusBuilder
            val lastExtRef = lastMeasurables[index]
            if (extensionRef != lastExtRef) {
                return true
            }
        }

        return false
    }
}
