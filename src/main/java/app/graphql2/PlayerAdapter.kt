/*
 * Converts SquadInvitationFrag.Sender to and from its name, publicId and avatar2d fields, writing
 * them in RESPONSE_NAMES order and reading them in any order.
 */
package app.graphql2

import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

internal object PlayerAdapter : b_2<SquadInvitationFrag.Sender> {
  val RESPONSE_NAMES = listOf(
          "name",
          "publicId",
          "avatar2d")

  override fun a(writer: h_2, customScalarAdapters: q_2, value: SquadInvitationFrag.Sender) {
    writer.W("name")
    d_2.a.a(writer, customScalarAdapters, value.name)
    writer.W("publicId")
    d_2.a.a(writer, customScalarAdapters, value.publicId)
    writer.W("avatar2d")
    // On both sides avatar2d uses a different adapter from name and publicId, and it is the one
    // field left nullable in the result.
    d_2.i.a(writer, customScalarAdapters, value.avatar2d)
  }

  override fun b(reader: g_2, customScalarAdapters: q_2) : app.graphql2.SquadInvitationFrag.Sender {

    var name  : String? =null
    var publicId : String? = null
    var avatar2d : String? = null


    while(true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0-> name = d_2.a.b(reader, customScalarAdapters)
        1-> publicId = d_2.a .b(reader, customScalarAdapters)
        2-> avatar2d = d_2.i.b(reader, customScalarAdapters)
        else -> break
      }
    }


    // The arguments are positional, so they must follow the parameter order of the Sender
    // constructor. name and publicId throw through !! when absent.
    return app.graphql2.SquadInvitationFrag.Sender(name!!, publicId!!, avatar2d)
  }
}
