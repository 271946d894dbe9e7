package ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** Collects the flow in [owner] on [context], dropping its values; cancel the returned Job to stop. */
fun <T> Flow<T>.launchCollection(owner: CoroutineScope, context: CoroutineContext): Job = owner.launch(context) { collect() }

/** The same, with the flow handed in. */
@JvmName("launchFlowCollection")
fun <T> launchCollection(flow: Flow<T>, scope: CoroutineScope, dispatcher: CoroutineContext): Job =
    flow.launchCollection(scope, dispatcher)
