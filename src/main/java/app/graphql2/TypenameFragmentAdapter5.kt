/*
 * Builds a User.Ranking in two passes over one JSON object. The first pass reads only __typename.
 * The reader is then rewound, and the aliased UserRankingAdapter parses the same object as the
 * ranking fragment. toJson writes __typename and then lets that adapter write its own fields.
 */
package app.graphql2

import i9.Adapter
import i9.CustomScalarAdapters
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.UserRankingAdapter as RankingFragmentAdapter

object TypenameFragmentAdapter5 : Adapter<User.Ranking> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): User.Ranking {
        var _typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _typename =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads the same object again from its start
        reader.rewind()
        val _ranking = RankingFragmentAdapter.fromJson(reader, customScalarAdapters)
        // __typename is required, so an object without it throws at the !! after the fragment has
        // already been parsed.
        return User.Ranking(
            __typename = _typename!!,
            ranking = _ranking
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: User.Ranking) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No field name is written before this call, so the ranking fields follow __typename
        // directly rather than under a key of their own.
        RankingFragmentAdapter.toJson(
            writer,
            customScalarAdapters,
            value.ranking
        )
    }
}
