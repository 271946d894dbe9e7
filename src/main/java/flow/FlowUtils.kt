package flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/** kotlinx's SharingStarted under the name the view models give it (e.g. WhileSubscribed(2000, 2)). */
typealias SharingPolicy = SharingStarted

/** kotlinx's flow operators under the names the view models call them. */
object FlowUtils {
    /** The read-only view of a view model's event flow. */
    fun <T> shareEvents(events: MutableSharedFlow<T>): SharedFlow<T> = events.asSharedFlow()

    fun <T> stateIn(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, initialValue: T): StateFlow<T> =
        flow.stateIn(scope, started, initialValue)

    fun <A, B, C, R> combineThree(a: Flow<A>, b: Flow<B>, c: Flow<C>, transform: suspend (A, B, C) -> R): Flow<R> =
        combine(a, b, c, transform)
}
