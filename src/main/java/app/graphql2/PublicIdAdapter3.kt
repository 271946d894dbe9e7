/*
 * Converts SquadInvitationFrag.Receiver to and from a writer and reader through its one field,
 * publicId. Reading requires that field, so publicId!! throws when the loop ends without it.
 */
package app.graphql2

object PublicIdAdapter3 : i9.b_2<SquadInvitationFrag.Receiver> {
    val RESPONSE_NAMES = listOf("publicId")


    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        value: SquadInvitationFrag.Receiver,
    ) = with(value) {
        writer.W("publicId")
        i9.d_2.a.a(writer, customScalarAdapters, publicId)
        Unit
    }

    override fun b(
        reader: m9.g_2,
        customScalarAdapters: i9.q_2,
    ): SquadInvitationFrag.Receiver {
        var publicId: String? = null
        // Any result besides 0 ends the loop, and a repeated publicId keeps the last value.
        while (true) when (reader.G0(RESPONSE_NAMES)) {
            0 -> publicId = i9.d_2.a.b(reader, customScalarAdapters)
            else -> break
        }

        return SquadInvitationFrag.Receiver(
            publicId = publicId!!)
    }
}
