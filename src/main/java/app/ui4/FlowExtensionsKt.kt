package app.ui4

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/**
 * Values are discarded; cancel the returned Job to stop collecting.
 */
fun <T> Flow<T>.launchCollection(scope: CoroutineScope, dispatcher: CoroutineDispatcher): Job = scope.launch(dispatcher) { collect() }

/** The same as [launchCollection], under the name that the view models call. */
fun <T> Flow<T>.launchIn(scope: CoroutineScope, dispatcher: CoroutineDispatcher): Job = launchCollection(scope, dispatcher)
