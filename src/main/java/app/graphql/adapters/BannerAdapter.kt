/*
 * Converts the BrandCampaign response object to and from JSON with two optional string fields,
 * banner and description. fromJson reads the names in whatever order they arrive and leaves any
 * field that never appears as null. toJson writes both names every time, in a fixed order.
 */
package app.graphql.adapters

import app.graphql.RegionSelmeNixWithCampaignAndroidQuery.BrandCampaign
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

public object BannerAdapter : Adapter<BrandCampaign> {
  /**
   * The position of each name fixes the index that selectName returns: 0 is banner and 1 is
   * description.
   */
  public val RESPONSE_NAMES: List<String> = listOf("banner", "description")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BrandCampaign {
    var banner: String? = null
    var description: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> banner = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> description = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return BrandCampaign(
      banner = banner,
      description = description
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BrandCampaign,
  ) {
    writer.name("banner")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.banner)

    writer.name("description")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

  }
}
