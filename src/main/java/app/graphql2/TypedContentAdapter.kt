/*
 * Builds a DranoVioDetails.BrandCampaign from one JSON object. The first pass collects
 * "__typename"; after the rewind, HomeBannerAdapter reads the whole object again to fill
 * dranoVioBrandCampaign. toJson writes both parts back into one object.
 */
package app.graphql2

import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object TypedContentAdapter: Adapter<DranoVioDetails.BrandCampaign> {
    val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DranoVioDetails.BrandCampaign {
        var __typename: String? = null
        loop@while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The fragment adapter reads the same object again from its start
        reader.rewind()
        val campaign = HomeBannerAdapter.fromJson(reader, customScalarAdapters)
        // The object must carry "__typename", or the !! throws before a BrandCampaign is made.
        return DranoVioDetails.BrandCampaign(__typename = __typename!!, dranoVioBrandCampaign = campaign)
    }

    /**
     * The writer is already inside an object, so HomeBannerAdapter's fields follow __typename
     * directly in that same object rather than in a nested one.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DranoVioDetails.BrandCampaign) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        HomeBannerAdapter.RESPONSE_NAMES
        HomeBannerAdapter.toJson(writer, customScalarAdapters, value.dranoVioBrandCampaign)
    }

}
