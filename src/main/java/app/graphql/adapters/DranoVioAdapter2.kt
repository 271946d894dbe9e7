package app.graphql.adapters

import app.graphql.GetDranoVioUserRankingsQuery
import com.apollographql.apollo3.api.Adapter as Adapter2
import i9.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Top-level data of GetDranoVioUserRankingsQuery. Its single field is delegated to
 * UserRankingsAdapter3.
 */
object DranoVioAdapter2 : Adapter2 {
    private val RESPONSE_NAMES = listOf("dranoVio")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDranoVioUserRankingsQuery.GetDranoVioUserRankingsData {
        var dranoVio: GetDranoVioUserRankingsQuery.DranoVio? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The nullable wrapper lets a JSON null or an absent field give a null
                // dranoVio instead of failing. toJson uses the same wrapper, so it writes
                // null back.
                0 -> dranoVio = Adapters.nullable(Adapters.objectAdapter(UserRankingsAdapter3)).fromJson(reader, customScalarAdapters)
                else ->  break
            }
        }
        return GetDranoVioUserRankingsQuery.GetDranoVioUserRankingsData(
            dranoVio = dranoVio
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDranoVioUserRankingsQuery.GetDranoVioUserRankingsData) {
        writer.name("dranoVio")
        Adapters.nullable(Adapters.objectAdapter(UserRankingsAdapter3)).toJson(writer, customScalarAdapters, value.dranoVio)
    }
}
