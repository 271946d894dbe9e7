/*
 * Reads and writes GetDranoVioInvitationsSentQuery.DranoVioInvitations, whose required sent list
 * goes through d_2.a(d_2.c(ChallengeReceiverAdapter, false)) in both b and a.
 */
package app.graphql.adapters

import app.graphql.GetDranoVioInvitationsSentQuery
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

object SentAdapter : b_2<GetDranoVioInvitationsSentQuery.DranoVioInvitations> {
  val RESPONSE_NAMES = listOf("sent")

  override fun b(reader: g_2, customScalarAdapters: q_2):
      GetDranoVioInvitationsSentQuery.DranoVioInvitations {
    var sent_: List<GetDranoVioInvitationsSentQuery.Sent>? = null
    while(true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> sent_ =
            d_2.a(d_2.c(ChallengeReceiverAdapter, false)).b(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // sent_!! throws NullPointerException when the loop ends without a G0 result of 0, so unlike
    // lorroLix this field cannot be absent.
    return GetDranoVioInvitationsSentQuery.DranoVioInvitations(
      sent = sent_!!
    )
  }

  override fun a(
    writer: h_2,
    customScalarAdapters: q_2,
    value: GetDranoVioInvitationsSentQuery.DranoVioInvitations
  ) {
    writer.W("sent")
    d_2.a(d_2.c(ChallengeReceiverAdapter, false)).a(writer,
        customScalarAdapters, value.sent)
  }
}
