package app.graphql.adapters

import app.graphql.ClaimRewardAndroidMutation
import com.apollographql.apollo3.api.Adapter as Adapter2
import i9.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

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
