package app.ui4

import q70.CoroutineDispatcher
import q70.CoroutineScope
import q70.Job
import q70.launch
import t70.Flow
import t70.collect

/**
 * Values are discarded; cancel the returned Job to stop collecting.
 */
fun <T> Flow<T>.launchCollection(scope: CoroutineScope, dispatcher: CoroutineDispatcher): Job = scope.launch(dispatcher) { collect() }
