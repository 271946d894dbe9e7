package games

class FindStoryByIdFlow(
    private val upstream: t70.c1_2<List<AvatarType>>,
    private val targetId: String
) : t70.g_2<AvatarType?> {

    override suspend fun collect(collector: t70.h_2<AvatarType?>) {
        upstream.collect(FindStoryByIdCollector(collector, targetId))
    }

    class FindStoryByIdCollector(
        private val collector: t70.h_2<AvatarType?>,
        private val targetId: String
    ) : t70.h_2<List<AvatarType>> {

        override suspend fun emit(value: List<AvatarType>) {
            // Emits null when nothing matches. With duplicate ids, the first entry wins.
            val match = value.firstOrNull { it.lorroLixId == targetId }
            collector.emit(match)
        }
    }
}
