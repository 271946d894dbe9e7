package app.graphql

import app.graphql.adapters.DranoVioInvitationCancelAdapter
import i9.a0_2
import i9.d_2
import i9.q_2
import i9.y_2
import java.io.IOException
import m9.h_2

/**
 * Both ids written below come from this pair and are sent unchanged.
 */
data class CancelDranoVioInvitationMutation(
    val dranoVioPublicId: String,
    val receiverPublicId: String,
) : y_2<CancelDranoVioInvitationMutation.Data> {
    override fun id() = "455914d3aef7131af167fb7a536e1f85105b5f7fe61d1b2c6d78ac035ccae6a2"

    override fun name() = "CancelDranoVioInvitation"

    override fun adapter(): a0_2<Data> =
        d_2.c(DranoVioInvitationCancelAdapter, false)

    // Writes the operation variables.
    @Throws(IOException::class)
    override fun a(writer: h_2, customScalarAdapters: q_2) {
        // The names written here must match $dranoVioPublicId and $receiverPublicId in
        // b(). Both are declared String!, so both are always written.
        val stringAdapter = d_2.a
        writer.W("dranoVioPublicId")
        stringAdapter.a(writer, customScalarAdapters, dranoVioPublicId)
        writer.W("receiverPublicId")
        stringAdapter.a(writer, customScalarAdapters, receiverPublicId)
    }

    // GraphQL document of this operation.
    override fun b() =
        """mutation CancelDranoVioInvitation(${'$'}dranoVioPublicId: String!, ${'$'}receiverPublicId: String!) { dranoVioInvitationCancel(dranoVioPublicId: ${'$'}dranoVioPublicId, receiverPublicId: ${'$'}receiverPublicId) }"""

    /**
     * The mutation field has no sub-selection in b(), so its result is a plain String under the
     * same field name.
     */
    data class Data(val dranoVioInvitationCancel: String) : i9.b0_2.a_2
}
