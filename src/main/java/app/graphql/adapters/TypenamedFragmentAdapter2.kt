/*
 * Reads an asset object by taking its __typename, rewinding, and passing the whole object to
 * UnitSummaryAdapter to build userAsset. Writing puts __typename first and then lets
 * UnitSummaryAdapter.write add the fragment's fields to the same object.
 */
package app.graphql.adapters

import app.graphql.OnBetPlacedUserAndroidQuery.Asset
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.UnitSummaryAdapter

public object TypenamedFragmentAdapter2 : Adapter2<Asset> {
  public val RESPONSE_NAMES: List<String> = listOf("__typename")

  @Suppress("NAME_SHADOWING")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Asset {
    var __typename: String? = null

      loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Only __typename is matched in this first pass, and any other index ends the loop. The
        // rest of the object is read by the fragment pass after rewind().
        0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Rewind so the fragment adapter reads the same object from the start
    reader.rewind()
    val userAsset = UnitSummaryAdapter.fromJson(reader, customScalarAdapters)

    return Asset(
      __typename = __typename!!,
      userAsset = userAsset
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Asset
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    UnitSummaryAdapter.write(writer, customScalarAdapters, value.userAsset)
  }
}
