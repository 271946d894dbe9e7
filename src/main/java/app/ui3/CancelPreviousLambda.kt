package app.ui3

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job

suspend fun <T, R> cancelPrevious(
    slot: AtomicReference<AtomicSlot.SlotValue<T>?>,
    block: CoroutineScope.() -> T,
    action: suspend (T) -> R
): R = coroutineScope {
    val newSlot = AtomicSlot.SlotValue<T>(
        coroutineContext.job,
        block(
            this
        )
    )
    // Publishes this call's value first, then cancels the previous holder and waits for it, so the
    // old action has finished before this action starts.
    val oldSlot = slot.getAndSet(
        newSlot
    )
    // Cancel the previous holder and wait for it to finish
    oldSlot?.let { old ->
        old.job.cancel(
            cause = null
        )
        old.job.join()
    }
    try {

        action(newSlot.value)
    } finally {
        // Always try to reset the slot
        while (!slot.compareAndSet(newSlot, null)
            && (slot.get() === newSlot) ) {
            // Spin Loop
        }
    }
}
