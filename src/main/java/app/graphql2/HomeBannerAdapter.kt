/*
 * Reads and writes a DranoVioBrandCampaign as four optional string fields. fromJson matches keys
 * against RESPONSE_NAMES and stores each value through NullableStringAdapter. toJson writes the
 * same four keys back in list order.
 */
package app.graphql2

import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2
import i9.d_2.NullableStringAdapter

object HomeBannerAdapter : Adapter2<DranoVioBrandCampaign> {
    val RESPONSE_NAMES = listOf(
        "id",
        "mainBanner",
        "mainTitle",
        "mainSubtitle"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DranoVioBrandCampaign {
        var id: String? = null
        var mainBanner: String? = null
        var mainTitle: String? = null
        var mainSubtitle: String? = null

        // Every field is nullable and none is forced with !!, so an object with none of these keys
        // still yields a DranoVioBrandCampaign whose four properties are all null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> mainBanner = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> mainTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> mainSubtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return DranoVioBrandCampaign(
            id = id,
            mainBanner = mainBanner,
            mainTitle = mainTitle,
            mainSubtitle = mainSubtitle
        )
    }

    /**
     * A null property is passed to NullableStringAdapter rather than skipped, so all four names
     * are written every time, even when they were missing from the input.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DranoVioBrandCampaign) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("mainBanner")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.mainBanner)
        writer.name("mainTitle")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.mainTitle)
        writer.name("mainSubtitle")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.mainSubtitle)
    }
}
