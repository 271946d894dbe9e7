/*
 * Converts the claim-reward mutation's data, an optional list of referral claims whose elements
 * ItemTypeQuantityAdapter reads and writes. The field is nullable, so a null referralClaim builds
 * Data with null instead of throwing.
 */
package app.graphql.adapters

import app.graphql.ClaimRewardAndroidMutation
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object ReferralClaimAdapter : Adapter2<ClaimRewardAndroidMutation.Data> {
    val responseNames = listOf("referralClaim")

    override fun fromResponse(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimRewardAndroidMutation.Data {
        var referralClaim: List<ClaimRewardAndroidMutation.ReferralClaim>? = null
        while(true) {
            when (reader.selectName(responseNames)) {
                // The element adapter is built with false, the same flag toResponse uses, so
                // reading and writing stay symmetric.
                0 -> referralClaim = Adapters.nullable(Adapters.list(Adapters.obj(ItemTypeQuantityAdapter,
                        false))).fromResponse(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no !! here, so an absent referralClaim key simply leaves the field null.
        return ClaimRewardAndroidMutation.Data(
            referralClaim = referralClaim
        )
    }

    /**
     * The nullable wrapper lets a null list be written under the key; the key itself is always
     * written.
     */
    override fun toResponse(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClaimRewardAndroidMutation.Data) {
        writer.name("referralClaim")
        Adapters.nullable(Adapters.list(Adapters.obj(ItemTypeQuantityAdapter,
                false))).toResponse(writer, customScalarAdapters, value.referralClaim)
    }
}
