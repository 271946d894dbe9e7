/*
 * Carries AcceptDranoVioInvitationMutation.DranoVioInvitationAccept in two parts. a passes
 * __typename through i9.d_2.a, then hands dranoVioInvitationDetails and the same writer to
 * DranoVioInviteAdapter.toJson. b's loop only picks up __typename and stops on any other G0
 * result, and only after reader.d() does DranoVioInviteAdapter.fromJson get the reader, so that
 * order must be kept.
 */
package app.graphql.adapters

import app.graphql.AcceptDranoVioInvitationMutation
import app.graphql2.DranoVioInviteAdapter

/**
 * Splits the accept result into __typename and invitation details that
 * DranoVioInviteAdapter reads from the same object.
 */
object TypenameFragmentAdapter : i9.b_2<AcceptDranoVioInvitationMutation.DranoVioInvitationAccept> {
    /**
     * Only __typename is listed; every other field of the object is left to DranoVioInviteAdapter.
     */
    val responseNames = listOf(
        "__typename",
    )

    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        value: AcceptDranoVioInvitationMutation.DranoVioInvitationAccept
    ) {
        writer.W("__typename")
        i9.d_2.a.a(writer, customScalarAdapters, value.__typename)
        val names = DranoVioInviteAdapter.RESPONSE_NAMES
        DranoVioInviteAdapter.toJson(writer, customScalarAdapters, value.dranoVioInvitationDetails)
    }

    override fun b(
        reader: m9.g_2,
        customScalarAdapters: i9.q_2
    ): AcceptDranoVioInvitationMutation.DranoVioInvitationAccept {

        var typename: String? = null
        loop@ while (true) {
            when (reader.G0(responseNames)) {
                0 -> typename = i9.d_2.a.b(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Rewind so the fragment adapter reads the same object from its start
        reader.d()
        val dranoVioInviteDetails = DranoVioInviteAdapter.fromJson(reader, customScalarAdapters)

        // __typename must have been set by the loop, or !! throws NullPointerException; the
        // details are used as DranoVioInviteAdapter.fromJson returned them.
        return AcceptDranoVioInvitationMutation.DranoVioInvitationAccept(
            __typename = typename!!,
            dranoVioInvitationDetails = dranoVioInviteDetails
        )
    }
}
