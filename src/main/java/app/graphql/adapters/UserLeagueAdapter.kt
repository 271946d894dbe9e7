package app.graphql.adapters

import app.graphql.UpdateRegionAndroidMutation.UpdateRegionData
import app.graphql.UpdateRegionAndroidMutation.UserLeague
import java.io.IOException

/**
 * Maps the update-region response to UpdateRegionData. userLeague has no `!!` check, so a missing
 * field yields null rather than an error.
 */
object UserLeagueAdapter : Adapter<UpdateRegionData> {
    private val RESPONSE_NAMES =
        listOf("userLeague")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateRegionData {
        var userLeague: UserLeague? = null
        while (true) {
            // Branch numbers follow positions in RESPONSE_NAMES, and any other result ends the
            // loop.
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> userLeague = Adapters.b(
                    Adapters.c(
                        UserLeagueFieldAdapter, false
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
        writer.W("userLeague")
        Adapters.b(
            Adapters.c(
                UserLeagueFieldAdapter, false
            )
        ).toJson(writer, customScalarAdapters, value.userLeague)
    }
}
