/*
 * Reads and writes the data of the UpdateRegionAndroid mutation: an optional userLeague object
 * converted by IdAdapter2 inside Adapters.c and Adapters.b, with the same wrapping used in both
 * directions.
 */
package app.graphql.adapters

import app.graphql.UpdateRegionAndroidMutation.Data as UpdateRegionData
import app.graphql.UpdateRegionAndroidMutation.UserLeague
import java.io.IOException
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object UserLeagueAdapter : Adapter<UpdateRegionData> {
    private val RESPONSE_NAMES =
        listOf("userLeague")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateRegionData {
        var userLeague: UserLeague? = null
        // If userLeague never appears, the loop ends with it still null and Data is built with
        // null; there is no !! here.
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> userLeague = Adapters.b(
                    Adapters.c(
                        IdAdapter2, false
                    )
                ).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return UpdateRegionData(
            userLeague = userLeague
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateRegionData) {
        // The userLeague name is written even when the value is null.
        writer.W("userLeague")
        Adapters.b(
            Adapters.c(
                IdAdapter2, false
            )
        ).toJson(writer, customScalarAdapters, value.userLeague)
    }
}
