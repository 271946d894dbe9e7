/*
 * Converts DranoVioInvitations between the reader and writer types for the single "received"
 * field. b collects the field in the loop and then insists it was set. a writes the name first and
 * then the list.
 */
package app.graphql.adapters

import app.graphql.GetDranoVioReceivedInvitationsQuery
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

/**
 * DranoVioInvitations holds just the "received" list of UserFragmentAdapter entries. b and
 * a must build the same wrapper, including the true flag, so output reads back.
 */
object ReceivedItemsAdapter :
    b_2<GetDranoVioReceivedInvitationsQuery.DranoVioInvitations> {
    override fun b(
        reader: g_2,
        customScalarAdapters: q_2
    ): GetDranoVioReceivedInvitationsQuery.DranoVioInvitations {
        var __received: List<GetDranoVioReceivedInvitationsQuery.Received>? = null
        while (true) {
            // Only a result of 0 stores anything. Any other result leaves the loop with what has
            // been read so far.
            when (reader!!.G0(RESPONSE_NAMES)) {
                0 -> __received = d_2.a(
                    d_2.c(
                        UserFragmentAdapter, true
                    )
                ).b(reader, customScalarAdapters)

                else -> break
            }
        }
        // If "received" never arrived, __received is null and the !! throws NullPointerException.
        // An empty list is not null, so it passes and builds a wrapper with no entries.
        return GetDranoVioReceivedInvitationsQuery.DranoVioInvitations(
            received = __received!!
        )
    }

    override fun a(
        writer: h_2,
        customScalarAdapters: q_2,
        value: GetDranoVioReceivedInvitationsQuery.DranoVioInvitations
    ) {
        writer!!.W("received")
        d_2.a(
            d_2.c(
                UserFragmentAdapter, true
            )
        ).a(writer, customScalarAdapters, value.received)
    }

    val RESPONSE_NAMES: List<String> = listOf("received")
}
