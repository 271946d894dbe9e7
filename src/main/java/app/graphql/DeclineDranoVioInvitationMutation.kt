/*
 * Describes the DeclineDranoVioInvitation GraphQL mutation from the two public ids a caller
 * supplies. The a method writes each id under the variable name the document declares. The reply
 * is parsed by ChallengeDeclineAdapter into DeclineDranoVioInvitationData. That data nests the
 * fragment fields as DranoVioInvitationDetails.
 */
package app.graphql

import app.graphql.adapters.ChallengeDeclineAdapter
import app.graphql2.DranoVioInvitationDetails
import i9.a0_2
import i9.b0_2
import i9.d_2
import i9.q_2
import i9.y_2
import m9.h_2

data class DeclineDranoVioInvitationMutation(
    val dranoVioPublicId: String,
    val senderPublicId: String
) : y_2<DeclineDranoVioInvitationMutation.DeclineDranoVioInvitationData> {
    override fun b(): String = OPERATION_DOCUMENT
    override fun adapter(): a0_2<DeclineDranoVioInvitationData> = d_2.c(ChallengeDeclineAdapter, false)
    override fun name(): String = OPERATION_NAME
    override fun id(): String = OPERATION_ID
    /**
     * Writes the variables in document order, each key followed by its string value. Both are
     * declared String! in the document, so neither may be null.
     */
    override fun a(writer: h_2, customScalarAdapters: q_2) {
        writer.W("dranoVioPublicId")
        d_2.a.a(writer, customScalarAdapters, dranoVioPublicId)
        writer.W("senderPublicId")
        d_2.a.a(writer, customScalarAdapters, senderPublicId)
    }

    data class DeclineDranoVioInvitationData(
        val dranoVioInvitationDecline: DranoVioInvitationDecline
    ) : b0_2.a_2 {
        /**
         * Prints as Data(...) rather than the class name, the same form the other operations' data
         * classes use.
         */
        override fun toString(): String = "Data(dranoVioInvitationDecline=$dranoVioInvitationDecline)"
    }

    /**
     * dranoVioInvitationDetails holds the fragment fields spread next to __typename.
     */
    data class DranoVioInvitationDecline(
        val __typename: String,
        val dranoVioInvitationDetails: DranoVioInvitationDetails
    )

    companion object {
        const val OPERATION_ID: String = "a0f014f90c249999ecf71730e71b50a48d9557d26ca0f7c4265473446f6ae0aa"

        /**
         * The fragment text is appended after the mutation so that ...DranoVioInvitationDetails
         * can be expanded. Its field list has to stay in step with the DranoVioInvitationDetails
         * type that holds the parsed result.
         */
        val OPERATION_DOCUMENT: String = "mutation DeclineDranoVioInvitation(\$dranoVioPublicId: String!, \$senderPublicId: String!) { dranoVioInvitationDecline(dranoVioPublicId: \$dranoVioPublicId, senderPublicId: \$senderPublicId) { __typename ...DranoVioInvitationDetails } }  fragment DranoVioInvitationDetails on DranoVioInvitation { status dranoVio { publicId name iconEmoji iconUrl backgroundColor } sender { publicId name avatar } nbFriendsInChallenge }"

        val OPERATION_NAME: String = "DeclineDranoVioInvitation"
    }
}
