/*
 * Carries GetDranoVioInvitationsSentQuery.Receiver, whose one field publicId goes to the writer
 * through i9.d_2.a in a and is read back through the same adapter in b; the code matches
 * PublicIdAdapter apart from the type.
 */
package app.graphql.adapters

import app.graphql.GetDranoVioInvitationsSentQuery

object PublicIdDataAdapter : i9.b_2<GetDranoVioInvitationsSentQuery.Receiver> {

    val responseNames = listOf(
        "publicId"
    )

    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        value: GetDranoVioInvitationsSentQuery.Receiver
    ) {
        writer.W("publicId")
        i9.d_2.a.a(writer, customScalarAdapters, value.publicId)

    }

    override fun b(
        reader: m9.g_2,
        customScalarAdapters: i9.q_2
    ): GetDranoVioInvitationsSentQuery.Receiver {
        var publicId: String? = null
        loop@ while (true) {
            when (reader.G0(responseNames)) {
                0 -> publicId =  i9.d_2.a.b(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A Receiver is never built without publicId: an unset value makes !! throw
        // NullPointerException.
        return GetDranoVioInvitationsSentQuery.Receiver(publicId!!)
    }
}
