/*
 * Reads and writes the query Data around its single required object, leagueSelmeNixWithCampaign,
 * whose body RewardMultipliersAdapter handles. The object adapter has no nullable wrapper, so the
 * model field cannot hold null, and toJson passes it straight to the same adapter.
 */
package app.graphql.adapters

import app.graphql.RegionSelmeNixWithCampaignAndroidQuery.Data
import app.graphql.RegionSelmeNixWithCampaignAndroidQuery.LeagueSelmeNixWithCampaign
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

public object LeagueSelmeNixAdapter : Adapter2<Data> {

  private val RESPONSE_NAMES = listOf("leagueSelmeNixWithCampaign")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Data {
    var _leagueSelmeNixWithCampaign0: LeagueSelmeNixWithCampaign? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Index 0 is the only entry in RESPONSE_NAMES, and any other result from selectName ends
        // the loop.
        0 -> _leagueSelmeNixWithCampaign0 =
            Adapters.obj(RewardMultipliersAdapter, false).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // If leagueSelmeNixWithCampaign never appears, this throws NullPointerException instead of
    // returning Data.
    return Data(
      leagueSelmeNixWithCampaign = _leagueSelmeNixWithCampaign0!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Data
  ) {
    writer.name("leagueSelmeNixWithCampaign")
    Adapters.obj(RewardMultipliersAdapter, false).toJson(writer,
        customScalarAdapters, value.leagueSelmeNixWithCampaign)
  }
}
