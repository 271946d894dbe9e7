/*
 * Reads and writes a User.RankingsArchive whose __typename is read here and whose other fields
 * form a fragment that RankingAdapter6 reads from the same JSON object. toJson writes __typename
 * and then lets RankingAdapter6 write its fields into that same object.
 */
package app.graphql2

import i9.Adapter
import i9.CustomScalarAdapters
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter

object TypenameAdapter5 : Adapter<User.RankingsArchive> {
    val responseNames = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): User.RankingsArchive {
        var typename: String? = null
        while (true) {
            when (reader.selectName(this.responseNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // the fragment fields are read from the same object again, from its start
        reader.rewind()
        // This runs before typename!! is checked, so an object lacking __typename is fully parsed
        // by RankingAdapter6 before NullPointerException is thrown.
        val rankingArchiveLight = RankingAdapter6.fromJson(reader, customScalarAdapters)
        return User.RankingsArchive(
            __typename = typename!!,
            rankingArchiveLight = rankingArchiveLight
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: User.RankingsArchive
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        val rankingArchiveLight = value.rankingArchiveLight
        return RankingAdapter6.toJson(writer, customScalarAdapters, rankingArchiveLight)
    }
}
