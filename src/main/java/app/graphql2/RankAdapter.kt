/*
 * Converts RankingArchiveDetail.OnCompetitionLeague to and from the rank, demoteAnim and
 * promoteAnim keys of a JSON object. write adds the keys to an object the caller has opened, and
 * read collects them in any order before building the value.
 */
package app.graphql2

import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object RankAdapter {

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RankingArchiveDetail.OnCompetitionLeague
    ) {
        writer.name("rank")

        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.rank)
        writer.name("demoteAnim")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.demoteAnim)
        writer.name("promoteAnim")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.promoteAnim)
    }

    private val FIELD_NAMES = listOf(
        "rank",
        "demoteAnim",
        "promoteAnim",
    )

    /**
     * rank is required, so a missing rank throws NullPointerException at rank!!. Either animation
     * name may be absent or null and is then left null. Any selectName result other than 0, 1 or 2
     * ends the loop.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RankingArchiveDetail.OnCompetitionLeague {
        var rank: Int? = null
        var demoteAnim: String? = null
        var promoteAnim: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> rank = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> demoteAnim = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> promoteAnim = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return RankingArchiveDetail.OnCompetitionLeague(
            rank = rank!!,
            demoteAnim = demoteAnim,
            promoteAnim = promoteAnim,
        )
    }
}
