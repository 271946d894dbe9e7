/*
 * Private helper that emits false to a Boolean flow collector.
 */
package app.challenges.dot

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Boolean>.EmitFalse() {
    emit(false)
}
