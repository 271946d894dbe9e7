/*
 * Private helper that emits an empty challenge list to a flow collector.
 */
package app.challenges.dot

import kotlinx.coroutines.flow.FlowCollector
import lastmessage.ChallengeItem

private suspend fun FlowCollector<List<ChallengeItem>>.EmitEmptyList() {
    emit(listOf())
}
