/*
 * Defines a mutation that sends a squad publicId and a receiver publicId to squadInvitationCreate
 * and reads back a SquadInvitationFrag with status, squad, sender and receiver details. a() writes
 * the two variables by name, one after the other. adapter() parses the reply through
 * SquadInvitationCreateAdapter into SquadInvitationCreateData. That result's squadInvitationCreate
 * is nullable, so callers have to handle a missing invitation.
 */
package app.graphql

import app.graphql.adapters.SquadInvitationCreateAdapter
import app.graphql2.SquadInvitation

class SquadInvitationCreateAndroidMutation(
    val squadPublicId: String,
    val receiverPublicId: String
) : i9.y_2<SquadInvitationCreateAndroidMutation.SquadInvitationCreateData> {
    /**
     * Only SquadInvitationFrag is spread, so its definition travels in the same string. It selects
     * the squad avatar url, the sender's avatar2d and only the receiver's publicId.
     */
    override fun b(): String =
        "mutation SquadInvitationCreateAndroid(\$squadPublicId: String!, \$receiverPublicId: String!) { squadInvitationCreate(squadPublicId: \$squadPublicId, receiverPublicId: \$receiverPublicId) { __typename ...SquadInvitationFrag } }  fragment SquadInvitationFrag on SquadInvitation { status squad { publicId name avatar { url } } sender { name publicId avatar2d } receiver { publicId } }"

    override fun name(): String = "SquadInvitationCreateAndroid"

    /**
     * Constant id kept next to the text from b(); it does not change when that text is edited.
     */
    override fun id(): String = "0b9bdc3fc4a324e58832d7ec89a49fb288373ea2fffe5f89252006de9e1ba03d"

    /**
     * Each variable is written as a name followed by its value, squadPublicId before
     * receiverPublicId, matching the order declared in the text. Both values go through the same
     * i9.d_2.a writer as plain non-null Strings.
     */
    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2) {
        writer.W("squadPublicId")
        i9.d_2.a.a(writer, customScalarAdapters, squadPublicId)
        writer.W("receiverPublicId")
        i9.d_2.a.a(writer, customScalarAdapters, receiverPublicId)
    }

    override fun adapter(): i9.a0_2<SquadInvitationCreateData> {
        return i9.d_2.c(SquadInvitationCreateAdapter, false)
    }

    /**
     * A null squadInvitationCreate hashes to 0, and two null results compare equal.
     */
    class SquadInvitationCreateData(
        val squadInvitationCreate: SquadInvitationCreate?
    ) : i9.b0_2.a_2 {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SquadInvitationCreateData) return false

            if (squadInvitationCreate != other.squadInvitationCreate) return false

            return true
        }

        override fun hashCode(): Int {
            return squadInvitationCreate?.hashCode() ?: 0
        }

        override fun toString(): String = "Data(squadInvitationCreate=$squadInvitationCreate)"
    }


    /**
     * Keeps __typename with the fragment data, and equality needs both to match.
     */
    class SquadInvitationCreate(
        val __typename: String,
        val squadInvitationFrag: SquadInvitation
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SquadInvitationCreate) return false

            if (__typename != other.__typename) return false
            if (squadInvitationFrag != other.squadInvitationFrag) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + squadInvitationFrag.hashCode()
            return result
        }

        override fun toString(): String =
            "SquadInvitationCreate(__typename=$__typename, squadInvitationFrag=$squadInvitationFrag)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SquadInvitationCreateAndroidMutation) return false

        if (squadPublicId != other.squadPublicId) return false
        if (receiverPublicId != other.receiverPublicId) return false

        return true
    }

    /**
     * For example, id hashes 3 and 4 give 31*3+4 = 97. Swapping the two ids changes the hash, and
     * the instances are no longer equal.
     */
    override fun hashCode(): Int {
        var result = squadPublicId.hashCode()
        result = 31 * result + receiverPublicId.hashCode()
        return result
    }

    override fun toString(): String =
        "SquadInvitationCreateAndroidMutation(squadPublicId=$squadPublicId, receiverPublicId=$receiverPublicId)"
}
