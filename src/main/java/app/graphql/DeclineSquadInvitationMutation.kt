/*
 * Describes the squadInvitationDecline mutation, which takes the squad's and the sender's public
 * ids as two string variables. SquadInvitationDeclineAdapter parses the reply into
 * DeclineSquadInvitationData, whose payload pairs the returned __typename with the
 * SquadInvitationFrag fields mapped to SquadInvitation. Equality and hashing use both ids.
 */
package app.graphql

import app.graphql.adapters.SquadInvitationDeclineAdapter
import app.graphql2.SquadInvitation
import i9.Adapter
import i9.CustomScalarAdapters
import i9.Mutation
import i9.StringAdapter
import m9.JsonWriter
import i9.obj

class DeclineSquadInvitationMutation(
    val squadPublicId: String,
    val senderPublicId: String
) : Mutation<DeclineSquadInvitationMutation.DeclineSquadInvitationData> {

    data class DeclineSquadInvitationData(
        val squadInvitationDecline: SquadInvitationDecline
    ) : Mutation.Data {
        override fun toString(): String = "Data(squadInvitationDecline=$squadInvitationDecline)"
    }

    /**
     * __typename is kept beside the fragment model because the document requests it next to the
     * ...SquadInvitationFrag spread.
     */
    data class SquadInvitationDecline(
        val __typename: String,
        val squadInvitationFrag: SquadInvitation
    )
    /**
     * Each id is written as a name followed by its string value, in the order the document
     * declares them; both are non-null Strings, matching String! there.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("squadPublicId")
        StringAdapter.toJson(writer, customScalarAdapters, squadPublicId)
        writer.name("senderPublicId")
        StringAdapter.toJson(writer, customScalarAdapters, senderPublicId)
    }

    override fun rootField() = rootFieldOf("Mutation")
    override fun adapter(): Adapter<DeclineSquadInvitationData> = SquadInvitationDeclineAdapter.obj()

    override fun id() = "0146441b4de6f97cbb5578c07fcb6f91834feb937eb59705fff44f7f7a5a8429"

    /**
     * The fragment definition is appended after the operation in the same string, so the text sent
     * carries everything the spread needs.
     */
    override fun document() = "mutation SquadInvitationDeclineAndroid(${'$'}squadPublicId: String!, ${'$'}senderPublicId: String!) { squadInvitationDecline(squadPublicId: ${'$'}squadPublicId, senderPublicId: ${'$'}senderPublicId) { __typename ...SquadInvitationFrag } }  fragment SquadInvitationFrag on SquadInvitation { status squad { publicId name avatar { url } } sender { name publicId avatar2d } receiver { publicId } }"

    override fun name() = "SquadInvitationDeclineAndroid"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeclineSquadInvitationMutation) return false
        if (squadPublicId != other.squadPublicId) return false
        if (senderPublicId != other.senderPublicId) return false
        return true
    }

    override fun hashCode(): Int {
        // The 31 multiplier makes the hash order-sensitive: with id hashes 1 and 2 the result is
        // 33, and with them swapped it is 63.
        return 31 * squadPublicId.hashCode() + senderPublicId.hashCode()
    }

    override fun toString(): String {
        return "SquadInvitationDeclineAndroidMutation(squadPublicId=$squadPublicId, senderPublicId=$senderPublicId)"
    }
}
