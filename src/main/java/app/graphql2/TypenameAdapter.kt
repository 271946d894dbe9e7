/*
 * Reads and writes the current user's ranking, whose __typename and ranking fields share one JSON
 * object. fromJson scans for __typename, rewinds the reader, and passes the whole object to
 * LeaderboardEntryAdapter.fromJson. toJson writes __typename, then lets
 * LeaderboardEntryAdapter.toJson add its fields beside it.
 */
package app.graphql2

import i9.Adapter
import i9.CustomScalarAdapters
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter

object TypenameAdapter : Adapter<DranoVioDetails.CurrentUserRanking> {
    val fieldNames = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): DranoVioDetails.CurrentUserRanking {
        var typename: String? = null
        while (true) {
            when (reader.selectName(TypenameAdapter.fieldNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment fields are read from the same object, so start over
        reader.rewind()
        val ranking = LeaderboardEntryAdapter.fromJson(reader, customScalarAdapters)
        // Throws when __typename was absent, because typename is then still null.
        return DranoVioDetails.CurrentUserRanking(typename!!, ranking)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DranoVioDetails.CurrentUserRanking
    ) {
        with(value) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, __typename)
            // The entry's fields go into the current object, not a nested one, so they sit next to
            // __typename as fromJson reads them.
            LeaderboardEntryAdapter.toJson(writer, customScalarAdapters, dranoVioUserRanking)
        }
    }
}
