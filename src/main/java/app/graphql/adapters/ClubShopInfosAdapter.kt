/*
 * Maps the paywall infos query's data object, which holds one required field, clubShopInfos,
 * between JSON and ClubShopPaywallInfosQuery.Data. The nested object is read and written through
 * MultiplierConfigAdapter wrapped by objectAdapter with presentFields = false. Both directions use
 * the same wrapping, so what toJson emits has the shape fromJson expects.
 */
package app.graphql.adapters

import app.graphql.ClubShopPaywallInfosQuery
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object ClubShopInfosAdapter : Adapter2<ClubShopPaywallInfosQuery.Data> {
    val RESPONSE_NAMES = listOf("clubShopInfos")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClubShopPaywallInfosQuery.Data {
        var clubShopInfos: ClubShopPaywallInfosQuery.ClubShopInfos? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> clubShopInfos = Adapters.objectAdapter(MultiplierConfigAdapter, presentFields = false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // clubShopInfos!! throws NullPointerException when the key never appeared in the JSON, so
        // a response lacking it fails here and no partial Data is built.
        return ClubShopPaywallInfosQuery.Data(
            clubShopInfos = clubShopInfos!!
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClubShopPaywallInfosQuery.Data) {
        writer.name("clubShopInfos")
        Adapters.objectAdapter(MultiplierConfigAdapter, presentFields = false).toJson(writer, customScalarAdapters, value.clubShopInfos)
    }
    
}
