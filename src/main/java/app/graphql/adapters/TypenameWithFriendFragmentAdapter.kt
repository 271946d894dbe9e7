/*
 * Builds a Stat of UserMeStatsQuery from one JSON object. __typename is read first, the reader is
 * rewound, and SportStatsAdapter reads the same object into userStats. toJson writes __typename
 * and then lets SportStatsAdapter add its fields alongside it, with no key in between.
 */
package app.graphql.adapters

import app.graphql2.SportStatsAdapter
import app.graphql.UserMeStatsQuery.Stat
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object TypenameWithFriendFragmentAdapter : Adapter<Stat> {
    val RESPONSE_NAMES = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Stat {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads the same object again from its start
        reader.rewind()
        val userStats = SportStatsAdapter.fromJson(reader, customScalarAdapters)

        // The fragment is read before __typename is checked. A missing __typename therefore still
        // costs a full fragment read before !! throws NullPointerException.
        return Stat(__typename = __typename!!, userStats = userStats)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Stat) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        SportStatsAdapter.toJson(writer, customScalarAdapters, value.userStats)
    }
}
