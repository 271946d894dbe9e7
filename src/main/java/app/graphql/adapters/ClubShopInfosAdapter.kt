package app.graphql.adapters

import app.graphql.ClubShopPaywallInfosQuery
import com.apollographql.apollo3.api.Adapter as Adapter2
import i9.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ClubShopInfosAdapter : Adapter2<ClubShopPaywallInfosQuery.ClubShopPaywallData> {
    val RESPONSE_NAMES = listOf("clubShopInfos")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClubShopPaywallInfosQuery.ClubShopPaywallData {
        var clubShopInfos: ClubShopPaywallInfosQuery.ClubShopInfos? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // MultiplierConfigAdapter decodes the nested object. toJson uses the same adapter
                // and flag, so written JSON reads back the same way.
                0 -> clubShopInfos = Adapters.objectAdapter(MultiplierConfigAdapter, presentFields = false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // clubShopInfos is required: if the key never appears, the !! throws a
        // NullPointerException instead of building partial data.
        return ClubShopPaywallInfosQuery.ClubShopPaywallData(
            clubShopInfos = clubShopInfos!!
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClubShopPaywallInfosQuery.ClubShopPaywallData) {
        writer.name("clubShopInfos")
        Adapters.objectAdapter(MultiplierConfigAdapter, presentFields = false).toJson(writer, customScalarAdapters, value.clubShopInfos)
    }
    
}
