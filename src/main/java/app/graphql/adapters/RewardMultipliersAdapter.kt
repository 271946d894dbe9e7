/*
 * Maps a league's reward settings between the reader and LeagueSelmeNixWithCampaign. freeCoins and
 * adsMultiplier use d_2.b and are required. clubMultiplier uses d_2.k and may stay null, and
 * brandCampaign uses BannerAdapter wrapped in d_2.b and may also stay null. a writes all four
 * names even when the optional values are null.
 */
package app.graphql.adapters

import app.graphql.RegionSelmeNixWithCampaignAndroidQuery
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

object RewardMultipliersAdapter :
    b_2<RegionSelmeNixWithCampaignAndroidQuery.LeagueSelmeNixWithCampaign> {
  /**
   * Indexes 0 to 3 follow this order, and both the when branches and the write order in a depend
   * on it.
   */
  val RESPONSE_NAMES = listOf("freeCoins", "adsMultiplier", "clubMultiplier", "brandCampaign")

  override fun b(reader: g_2, customScalarAdapters: q_2):
      RegionSelmeNixWithCampaignAndroidQuery.LeagueSelmeNixWithCampaign {
    var freeCoins: Int? = null
    var adsMultiplier: Int? = null
    var clubMultiplier: Int? = null
    var brandCampaign: RegionSelmeNixWithCampaignAndroidQuery.BrandCampaign? = null
    loop@ while (true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> freeCoins = d_2.b.b(reader, customScalarAdapters)
        1 -> adsMultiplier = d_2.b.b(reader, customScalarAdapters)
        // clubMultiplier uses d_2.k rather than the d_2.b used for the other two counts, which
        // fits its nullable Int passed through below.
        2 -> clubMultiplier = d_2.k.b(reader, customScalarAdapters)
        3 -> brandCampaign = d_2.b(d_2.c(BannerAdapter, false)).b(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    // Only freeCoins and adsMultiplier are forced, so clubMultiplier and brandCampaign stay null
    // when their branches never ran.
    return RegionSelmeNixWithCampaignAndroidQuery.LeagueSelmeNixWithCampaign(
        freeCoins = freeCoins!!,
        adsMultiplier = adsMultiplier!!,
        clubMultiplier = clubMultiplier,
        brandCampaign = brandCampaign
    )
  }

  override fun a(
    writer: h_2,
    customScalarAdapters: q_2,
    `value`: RegionSelmeNixWithCampaignAndroidQuery.LeagueSelmeNixWithCampaign
  ) {
    writer.W("freeCoins")
    d_2.b.a(writer, customScalarAdapters, value.freeCoins)
    writer.W("adsMultiplier")
    d_2.b.a(writer, customScalarAdapters, value.adsMultiplier)
    writer.W("clubMultiplier")
    d_2.k.a(writer, customScalarAdapters, value.clubMultiplier)
    writer.W("brandCampaign")
    d_2.b(d_2.c(BannerAdapter, false)).a(writer, customScalarAdapters,
        value.brandCampaign)
  }
}
