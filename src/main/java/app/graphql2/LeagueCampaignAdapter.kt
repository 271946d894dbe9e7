/*
 * Converts a league campaign response to and from JSON. Reading takes __typename first, rewinds
 * the reader, and lets LeagueCampaignAdapters parse the rest of the same object. Writing emits
 * __typename and then hands the terms value to LeagueCampaignAdapters.
 */
package app.graphql2

/**
 * Adapter for [AssetAdapter.LeagueCampaignResponse].
 */
object LeagueCampaignAdapter : i9.b_2<AssetAdapter.LeagueCampaignResponse> {
    override fun b(
        reader: m9.g_2,
        customScalarAdapters: i9.q_2
    ): AssetAdapter.LeagueCampaignResponse {
        var typename: String? = null
        while (true) {
            // Index 0 in RESPONSE_NAMES is __typename; any other result from G0 ends the loop.
            when (reader.G0(LeagueCampaignAdapter.RESPONSE_NAMES)) {
                0 -> typename = i9.d_2.a.b(reader, customScalarAdapters) as String
                else -> break
            }
        }
        // Reset the reader so the fragment adapter reads the same object again
        reader.d()
        val value = LeagueCampaignAdapters.fromJson(reader, customScalarAdapters)
        return AssetAdapter.LeagueCampaignResponse(
            typename = typename!!,
            terms = value
        )
    }

    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2, value: AssetAdapter.LeagueCampaignResponse) {
        writer.W("__typename")
        i9.d_2.a.a(writer, customScalarAdapters, value.__typename)
        LeagueCampaignAdapters.toJson(writer, customScalarAdapters, value.terms)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
}
