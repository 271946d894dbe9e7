/*
 * Maps each emitted AvatarType list to the first entry whose lorroLixId equals targetId, or to
 * null when none matches, so collectors get exactly one value per upstream list.
 */
package games

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FindStoryByIdFlow(
    private val upstream: Flow<List<AvatarType>>,
    private val targetId: String
) : Flow<AvatarType?> {

    override suspend fun collect(collector: FlowCollector<AvatarType?>) {
        upstream.collect(FindStoryByIdCollector(collector, targetId))
    }

    class FindStoryByIdCollector(
        private val collector: FlowCollector<AvatarType?>,
        private val targetId: String
    ) : FlowCollector<List<AvatarType>> {

        override suspend fun emit(value: List<AvatarType>) {
            val match = value.firstOrNull { it.lorroLixId == targetId }
            collector.emit(match)
        }
    }
}
