/*
 * Converts a CompetitionLeagueFragment.Logo to and from a reader and writer through its single
 * "large" field.
 */
package app.graphql2

import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

object ImageAdapter : b_2<CompetitionLeagueFragment.Logo> {
  val RESPONSE_NAMES: List<String> = listOf("large")

  override fun b(reader: g_2, customScalarAdapters: q_2): CompetitionLeagueFragment.Logo {
    var large: String? = null
    while (true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> large = d_2.i.b(reader, customScalarAdapters)
        else -> break
      }
    }

    // If "large" never appears, the Logo is built with null instead of failing.
    return CompetitionLeagueFragment.Logo(large)
  }

  override fun a(writer: h_2, customScalarAdapters: q_2, value: CompetitionLeagueFragment.Logo) {
    writer.W("large")
    d_2.i.a(writer, customScalarAdapters, value.large)
  }

}
