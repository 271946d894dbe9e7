package app.graphql.adapters

import app.graphql.GetDranoVioUserRankingsQuery
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

/**
 * Top-level data of GetDranoVioUserRankingsQuery. Its single field is delegated to
 * UserRankingsAdapter3.
 */
object DranoVioAdapter2 : Adapter2<GetDranoVioUserRankingsQuery.Data> {
    private val RESPONSE_NAMES = listOf("dranoVio")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDranoVioUserRankingsQuery.Data {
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
        return GetDranoVioUserRankingsQuery.Data(
            dranoVio = dranoVio
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDranoVioUserRankingsQuery.Data) {
        writer.name("dranoVio")
        Adapters.nullable(Adapters.objectAdapter(UserRankingsAdapter3)).toJson(writer, customScalarAdapters, value.dranoVio)
    }
}
