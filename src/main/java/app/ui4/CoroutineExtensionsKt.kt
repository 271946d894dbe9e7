/*
 * Pairs this flow with block, wrapped as a lambda, in a CollectingFlow.
 */
package app.ui4

import flow.CollectingFlow
import flow.Flow

fun <T> Flow<T>.coldFlow(block: suspend (T) -> Unit) = CollectingFlow({ value: T -> block(value) }, this)
