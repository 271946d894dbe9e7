/*
 * Converts a SquadInvitationFrag.Avatar to and from a reader and writer through its one "url"
 * field.
 */
package app.graphql2

import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2
import app.graphql2.SquadInvitationFrag.Avatar

object UrlAdapter2 : b_2<Avatar> {
  val RESPONSE_NAMES: List<String> = listOf("url")

  override fun b(reader: g_2, customScalarAdapters: q_2): Avatar {
    var url: String? = null
    while (true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> url = d_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }

    // url is required: if it never appears, !! throws NullPointerException instead of building an
    // Avatar.
    return Avatar(url!!)
  }

  override fun a(writer: h_2, customScalarAdapters: q_2, value: Avatar) {
    writer.W("url")
    d_2.a.a(writer, customScalarAdapters, value.url)
  }
}
