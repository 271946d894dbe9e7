/*
 * Maps a season's store product, which carries only a nullable externalId string, to and from
 * FetchSeasonQuery.StoreProduct.
 */
package app.graphql.adapters

import i9.CustomScalarAdapters
import i9.Adapters
import i9.Adapter
import m9.JsonReader
import m9.JsonWriter
import app.graphql.FetchSeasonQuery

object ExternalIdAdapter : Adapter<FetchSeasonQuery.StoreProduct> {
    val RESPONSE_NAMES = listOf("externalId")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchSeasonQuery.StoreProduct) {
        writer.name("externalId")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.externalId)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchSeasonQuery.StoreProduct {
        var externalId: String? = null

        // The loop stops at the first key that selectName does not place in RESPONSE_NAMES.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> externalId = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // externalId stays null both when the key is missing and when its JSON value is null, and
        // neither case throws.
        return FetchSeasonQuery.StoreProduct(
                externalId = externalId
        )
    }
}
