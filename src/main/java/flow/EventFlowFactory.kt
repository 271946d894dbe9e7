package flow

import app.flow.MutableEventFlow
import kotlinx.coroutines.flow.MutableSharedFlow

/** Builds the one-off event flows that view models and managers hold (no replay). */
object EventFlowFactory {
    fun <T> create(): MutableEventFlow<T> = MutableSharedFlow()

    fun <T> createEventFlow(): MutableEventFlow<T> = MutableSharedFlow()
}
