/*
 * Converts ClaimSeasonStepMutation.Data to and from its single userPassStepClaim field, using
 * i9.d_2.l in both directions.
 */
package app.graphql.adapters

import app.graphql.ClaimSeasonStepMutation

object UserPassStepClaimAdapter : i9.b_2<ClaimSeasonStepMutation.Data> {
    val FIELD_NAMES = listOf<String>("userPassStepClaim")

    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        `value`: ClaimSeasonStepMutation.Data,
    ) {
        writer.W("userPassStepClaim")
        i9.d_2.l.a(writer, customScalarAdapters, value.userPassStepClaim)
    }

    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2):
            ClaimSeasonStepMutation.Data {
        var userPassStepClaim: Boolean? = null
        while (true) {
            when (reader.G0(FIELD_NAMES)) {
                // The result of i9.d_2.l.b is assigned straight to the Boolean? variable with no
                // cast. Any G0 result other than 0 ends the loop, leaving null if the field never
                // matched.
                0 -> userPassStepClaim = i9.d_2.l.b(reader, customScalarAdapters)
                else -> break
            }
        }
        return ClaimSeasonStepMutation.Data(
            userPassStepClaim = userPassStepClaim
        )
    }
}
