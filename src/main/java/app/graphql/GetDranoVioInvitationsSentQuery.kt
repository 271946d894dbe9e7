/*
 * Sends a GraphQL query without variables that lists sent invitations as pairs of public ids.
 * adapter() parses the reply into Data, then DranoVioInvitations, then a list of Sent entries,
 * following the nesting of the selection in b().
 */
package app.graphql

import app.graphql.adapters.DranoVioInvitationsAdapter2
import i9.a0_2
import i9.d_2
import i9.g0_2
import i9.q_2
import m9.h_2

class GetDranoVioInvitationsSentQuery : g0_2<GetDranoVioInvitationsSentQuery.Data> {
    override fun id() = "a0844f8ce6159b1a566a17465a042ad9933bbb5f47b3adbcdd037e73b10cfeb3"

    override fun name() = "GetDranoVioInvitationsSent"

    override fun adapter(): a0_2<Data> =
        d_2.c(DranoVioInvitationsAdapter2, false)

    // This operation has no variables to write.
    override fun a(writer: h_2, customScalarAdapters: q_2) {}

    // GraphQL document of this operation.
    override fun b() =
        """query GetDranoVioInvitationsSent { dranoVioInvitations { sent { dranoVio { publicId } receiver { publicId } } } }"""

    /**
     * The class has no properties, so every instance requests the same thing. Equality only checks
     * that the other object has exactly this runtime class.
     */
    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == GetDranoVioInvitationsSentQuery::class.java

    /**
     * Returns one fixed value for all instances, which keeps hashing consistent with equals.
     */
    override fun hashCode(): Int = GetDranoVioInvitationsSentQuery::class.hashCode()

    data class Data(val dranoVioInvitations: DranoVioInvitations) : i9.b0_2.a_2

    data class DranoVio(
        val publicId: String,
    )

    data class Receiver(
        val publicId: String,
    )

    /**
     * Each entry pairs the two public ids that CancelDranoVioInvitationMutation takes as
     * its variables.
     */
    data class Sent(
        val dranoVio: DranoVio,
        val receiver: Receiver,
    )

    data class DranoVioInvitations(
        val sent: List<Sent>
    )
}
