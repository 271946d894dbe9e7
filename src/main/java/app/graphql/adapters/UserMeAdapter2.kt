/*
 * Converts UserMeStatsQuery.Data, which holds a single optional userMe object whose contents
 * StatsAdapter reads and writes.
 */
package app.graphql.adapters

import app.graphql.UserMeStatsQuery
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters

@Suppress("NAME_SHADOWING")
object UserMeAdapter2 : Adapter<UserMeStatsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("userMe")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserMeStatsQuery.Data) {
        writer.name("userMe")
        // The nullable wrapper and the false flag match those used in fromJson.
        Adapters.nullable(Adapters.obj(StatsAdapter, false)).toJson(writer, customScalarAdapters, value.userMe)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserMeStatsQuery.Data {
        var userMe: UserMeStatsQuery.UserMe? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> userMe = Adapters.nullable(Adapters.obj(StatsAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // userMe is passed through unchecked, so a null or missing userMe yields Data with userMe
        // null.
        return UserMeStatsQuery.Data(
            userMe = userMe
        )
    }
}
