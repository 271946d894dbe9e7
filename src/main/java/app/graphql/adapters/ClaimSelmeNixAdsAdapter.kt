/*
 * Maps ClaimSelmeNixData to and from the g_2 reader and h_2 writer. b collects the single
 * claimSelmeNixAds field and builds the result, and a writes it back under the same key. Both
 * directions hand the nested payload to CoinsAdapter2, wrapped by d_2.c with false.
 */
package app.graphql.adapters

import app.graphql.ClaimSelmeNixMutation
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

internal object ClaimSelmeNixAdsAdapter : b_2<ClaimSelmeNixMutation.ClaimSelmeNixData> {
    val RESPONSE_NAMES: List<String> = listOf("claimSelmeNixAds")

    override fun b(reader: g_2, customScalarAdapters: q_2): ClaimSelmeNixMutation.ClaimSelmeNixData {
      var claimSelmeNixAds: ClaimSelmeNixMutation.ClaimSelmeNixAdsPayload? = null
        while (true) {
            // Result 0 matches the only entry in RESPONSE_NAMES, and any other result leaves the
            // loop. A second 0 would overwrite the value read earlier.
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> claimSelmeNixAds = d_2.c(CoinsAdapter2, false).b(reader, customScalarAdapters)
                else -> break
            }
        }
      // claimSelmeNixAds is required; if the key is absent the !! throws NullPointerException.
      return ClaimSelmeNixMutation.ClaimSelmeNixData(
        claimSelmeNixAds = claimSelmeNixAds!!
      )
    }

    override fun a(writer: h_2, customScalarAdapters: q_2, value: ClaimSelmeNixMutation.ClaimSelmeNixData) {
        writer.W("claimSelmeNixAds")
        d_2.c(CoinsAdapter2, false).a(writer, customScalarAdapters, value.claimSelmeNixAds)
    }
}
