package app.graphql

import app.graphql.adapters.DranoVioInvitationCreateAdapter
import org.threeten.bp.LocalDate

data class CreateDranoVioInvitationMutation(
        val dranoVioPublicId: String,
        val receiverPublicId: String
) : i9.y_2<CreateDranoVioInvitationMutation.Data> {

    override fun id(): String = "3a1199df467aadbc8c0876f251d0aff8cb5a902cb99dd6ed26049481974e0b13"

    // Operation document
    override fun b(): String = "mutation CreateDranoVioInvitation(${'$'}dranoVioPublicId: String!, ${'$'}receiverPublicId: String!) { dranoVioInvitationCreate(dranoVioPublicId: ${'$'}dranoVioPublicId, receiverPublicId: ${'$'}receiverPublicId) { createdAt } }"

    override fun name(): String = "CreateDranoVioInvitation"

    // Writes the operation variables
    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2) {
        // Names must match $dranoVioPublicId and $receiverPublicId in the document, where
        // both are declared String!, not ID!.
        writer.W("dranoVioPublicId")
        i9.d_2.a.a(writer, customScalarAdapters, dranoVioPublicId)
        writer.W("receiverPublicId")
        i9.d_2.a.a(writer, customScalarAdapters, receiverPublicId)
    }

    override fun adapter(): i9.a0_2<Data> = i9.d_2.c(DranoVioInvitationCreateAdapter, false)

    /**
     * dranoVioInvitationCreate is nullable; createdAt is the only field read back.
     */
    data class Data(

            val dranoVioInvitationCreate: DranoVioInvitationCreate?

            ) : i9.b0_2.a_2

    data class DranoVioInvitationCreate(

            val createdAt: LocalDate

            )
}
