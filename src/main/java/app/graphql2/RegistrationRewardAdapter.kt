/*
 * Converts a brand campaign's registration reward fields between JSON and Challenge.BrandCampaign.
 * fromJson fills seven nullable locals, chosen by each key's position in fieldNames, and builds
 * the campaign once the reader yields a name outside that list. toJson writes the same seven keys
 * in the same order. The nested leagueCampaign goes through TermsAdapter in both directions,
 * inside a nullable wrapper.
 */
package app.graphql2

object RegistrationRewardAdapter: ResponseAdapters.Adapter2<Challenge.BrandCampaign> {
    /**
     * Each position here is a when case in fromJson: "rewardBanner" is 0 and
     * "registrationRewardTitle" is 6. Inserting or reordering a name means renumbering the cases
     * to match.
     */
    val fieldNames: List<String> = listOf(
        "rewardBanner", "leagueCampaign",
        "hasRegistrationReward", "registrationRewardBanner",
        "registrationRewardKey",
        "registrationRewardSubtitle", "registrationRewardTitle"
    )
    /**
     * Writes into an object the caller has already opened.
     */
    override fun toJson(
        writer: JsonIo.JsonWriter,
        customScalarAdapters: ResponseAdapters.CustomScalarAdapters,
        value: Challenge.BrandCampaign
    ) {
        // run only shortens the property reads. Fields are emitted in fieldNames order, although
        // fromJson picks each value by the index the reader returns, not by the order of the keys.
        value.run {
            writer.name("rewardBanner")
            ResponseAdapters.Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, rewardBanner)
            writer.name("leagueCampaign")
            // The nullable wrapper around the non-null TermsAdapter pairs with the optional
            // leagueCampaign property, the same combination fromJson uses to read it.
            ResponseAdapters.Adapters.nullable(
                ResponseAdapters.Adapters.withNullability(TermsAdapter, false)
            ).toJson(writer, customScalarAdapters, leagueCampaign)
            writer.name("hasRegistrationReward")
            ResponseAdapters.Adapters.nullableBooleanAdapter.toJson(writer, customScalarAdapters, hasRegistrationReward)
            writer.name("registrationRewardBanner")
            ResponseAdapters.Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, registrationRewardBanner)
            writer.name("registrationRewardKey")
            ResponseAdapters.Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, registrationRewardKey)
            writer.name("registrationRewardSubtitle")
            ResponseAdapters.Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, registrationRewardSubtitle)
            writer.name("registrationRewardTitle")
            ResponseAdapters.Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, registrationRewardTitle)
        }
    }

    override fun fromJson(
        reader: JsonIo.JsonReader,
        customScalarAdapters: ResponseAdapters.CustomScalarAdapters
    ): Challenge.BrandCampaign {
        // Every local starts null and none is forced, so a key absent from the JSON leaves that
        // field null. An empty object yields a campaign with all seven fields null.
        var rewardBanner: String? = null
        var leagueCampaign: Challenge.LeagueCampaign? = null
        var hasRegistrationReward: Boolean? = null
        var registrationRewardBanner: String? = null
        var registrationRewardKey: String? = null
        var registrationRewardSubtitle: String? = null
        var registrationRewardTitle: String? = null
        while(true) {
            when(reader.selectName(RegistrationRewardAdapter.fieldNames)) {
                0 -> rewardBanner = ResponseAdapters.Adapters.nullableStringAdapter.fromJson(
                    reader, customScalarAdapters) as String?
                1 -> leagueCampaign = ResponseAdapters.Adapters.nullable(
                    ResponseAdapters.Adapters.withNullability(TermsAdapter, false)
                ).fromJson(reader, customScalarAdapters)
                // hasRegistrationReward stays three-state: true, false, or null when the key is
                // null or missing.
                2 -> hasRegistrationReward = ResponseAdapters.Adapters.nullableBooleanAdapter.fromJson(
                    reader, customScalarAdapters) as Boolean?
                3 -> registrationRewardBanner = ResponseAdapters.Adapters.nullableStringAdapter.fromJson(
                    reader, customScalarAdapters) as String?
                4 -> registrationRewardKey = ResponseAdapters.Adapters.nullableStringAdapter.fromJson(
                    reader, customScalarAdapters) as String?
                5 -> registrationRewardSubtitle = ResponseAdapters.Adapters.nullableStringAdapter.fromJson(
                    reader, customScalarAdapters) as String?
                6 -> registrationRewardTitle = ResponseAdapters.Adapters.nullableStringAdapter.fromJson(
                    reader, customScalarAdapters) as String?
                else -> {
                    // The arguments are positional, so their order must follow the BrandCampaign
                    // constructor. A key that appears twice has simply overwritten the earlier
                    // value by this point.
                    return Challenge.BrandCampaign(
                        rewardBanner,
                        leagueCampaign,
                        hasRegistrationReward,
                        registrationRewardBanner,
                        registrationRewardKey,
                        registrationRewardSubtitle,
                        registrationRewardTitle
                    )
                }
            }
        }
    }

}
