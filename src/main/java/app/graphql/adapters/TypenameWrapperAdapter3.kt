/*
 * Parses a ranking of UserRankingCoinsDiamondsAndroidQuery as "__typename" plus the fields that
 * UserRankingAdapter reads from the same object after a rewind. Writing emits the type name first
 * and then the ranking's fields.
 */
package app.graphql.adapters

import app.graphql.UserRankingCoinsDiamondsAndroidQuery
import app.graphql2.UserRankingAdapter
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object TypenameWrapperAdapter3 : Adapter<UserRankingCoinsDiamondsAndroidQuery.Ranking> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserRankingCoinsDiamondsAndroidQuery.Ranking {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // the fragment adapter reads the same object again from its start
        reader.rewind()
        // The rewound reader lets UserRankingAdapter parse the object from its first key, no
        // matter where the "__typename" loop stopped.
        val ranking = UserRankingAdapter.fromJson(reader, customScalarAdapters)
        // A missing "__typename" throws NullPointerException here, only after UserRankingAdapter
        // has already read the object.
        val __typename = typename!!
        return UserRankingCoinsDiamondsAndroidQuery.Ranking(__typename, ranking)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserRankingCoinsDiamondsAndroidQuery.Ranking) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        UserRankingAdapter.RESPONSE_NAMES
        // The ranking's fields are written straight after "__typename", so both end up in one JSON
        // object.
        UserRankingAdapter.toJson(writer, customScalarAdapters, value.ranking)
    }
}
