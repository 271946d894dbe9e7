/*
 * Describes a mutation that accepts a squad invitation identified by the squad's and the sender's
 * public ids, and returns the SquadInvitationFrag fields as a SquadInvitation. Method a writes
 * both ids as variables, adapter wraps SquadInvitationAcceptAdapter to build Data, and equals,
 * hashCode and toString all depend on the two ids.
 */
package app.graphql

import app.graphql.adapters.SquadInvitationAcceptAdapter
import app.graphql2.SquadInvitation
import i9.a0_2
import i9.b0_2
import i9.d_2
import i9.q_2
import i9.y_2
import m9.h_2

class SquadInvitationAcceptAndroidMutation(
    val squadPublicId: String,
    val senderPublicId: String
) : y_2<SquadInvitationAcceptAndroidMutation.Data> {
    override fun a(
        writer: h_2,
        customScalarAdapters: q_2
    ) {
        // Each variable name is written before its value, in the same order the two variables are
        // declared in the text from b.
        writer.W("squadPublicId")
        d_2.a.a(writer, customScalarAdapters, squadPublicId)
        writer.W("senderPublicId")
        d_2.a.a(writer, customScalarAdapters, senderPublicId)
    }

    override fun adapter(): a0_2<Data> {
        return d_2.c(SquadInvitationAcceptAdapter,false)
    }

    override fun b(): String {
        return "mutation SquadInvitationAcceptAndroid(\$squadPublicId: String!, \$senderPublicId: String!) { squadInvitationAccept(squadPublicId: \$squadPublicId, senderPublicId: \$senderPublicId) { __typename ...SquadInvitationFrag } }  fragment SquadInvitationFrag on SquadInvitation { status squad { publicId name avatar { url } } sender { name publicId avatar2d } receiver { publicId } }"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SquadInvitationAcceptAndroidMutation) return false
        if (squadPublicId != other.squadPublicId) return false
        if (senderPublicId != other.senderPublicId) return false
        return true
    }

    /**
     * Combines both hashes with the factor 31: if squadPublicId hashes to 2 and senderPublicId to
     * 5, the result is 31*2+5 = 67.
     */
    override fun hashCode(): Int {
        var result = squadPublicId.hashCode()
        result = 31 * result + senderPublicId.hashCode()
        return result
    }

    override fun id(): String = "a0fdc662a7e6018a186eec29110f548a3a632eb72d48bb6cfdc97a7d733a6196"

    override fun name(): String = "SquadInvitationAcceptAndroid"

    override fun toString(): String =
        "SquadInvitationAcceptAndroidMutation(squadPublicId=$squadPublicId, senderPublicId=$senderPublicId)"


    data class Data(val squadInvitationAccept: SquadInvitationAccept?) : b0_2.a_2
    /**
     * Pairs the response __typename with the fragment fields, held as a SquadInvitation.
     */
    data class SquadInvitationAccept(
        val __typename: String,
        val squadInvitationFrag: SquadInvitation
    )
}
