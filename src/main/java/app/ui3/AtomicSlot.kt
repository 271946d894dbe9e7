/*
 * Pairs a value with its Job; getValue reads the referenced slot's value, or null when empty.
 */
package app.ui3

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job

class AtomicSlot<T>() {
    companion object {

        fun <T> getValue(reference: AtomicReference<SlotValue<T>?>) = reference.get()?.value
    }

    class SlotValue<T>(val job: Job, val value: T)
}
