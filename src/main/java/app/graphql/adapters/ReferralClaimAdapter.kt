package app.graphql.adapters

import app.graphql.ClaimRewardAndroidMutation
import app.graphql.api.Adapter2
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.api.JsonReader
import app.graphql.api.JsonWriter

/**
 * Unlike the required lists elsewhere, referralClaim is wrapped in nullable. A null or absent list
 * gives data with referralClaim null.
 */
object ReferralClaimAdapter : Adapter2<ClaimRewardAndroidMutation.ClaimRewardAndroidData> {
    val responseNames = listOf("referralClaim")

    override fun fromResponse(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimRewardAndroidMutation.ClaimRewardAndroidData {
        var referralClaim: List<ClaimRewardAndroidMutation.ReferralClaim?>? = null
        while(true) {
            when (reader.selectName(responseNames)) {
                // Objects are read with false as the second argument of Adapters.obj. toResponse
                // uses the same chain, so change both together.
                0 -> referralClaim = Adapters.nullable(Adapters.list(Adapters.obj(ItemTypeQuantityAdapter,
                        false))).fromResponse(reader, customScalarAdapters)
                else -> break
            }
        }
        return ClaimRewardAndroidMutation.ClaimRewardAndroidData(
            referralClaim = referralClaim
        )
    }

    override fun toResponse(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClaimRewardAndroidMutation.ClaimRewardAndroidData) {
        writer.name("referralClaim")
        Adapters.nullable(Adapters.list(Adapters.obj(ItemTypeQuantityAdapter,
                false))).toResponse(writer, customScalarAdapters, value.referralClaim)
    }
}
