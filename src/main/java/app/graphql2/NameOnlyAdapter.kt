/*
 * Converts CompetitionLeagueFragment.PreviousCompetitionLeague, which holds a single required name
 * string, to and from its response form.
 */
package app.graphql2

import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

public object NameOnlyAdapter : b_2<CompetitionLeagueFragment.PreviousCompetitionLeague> {
  public val RESPONSE_NAMES: List<String> = listOf(
          "name")

  public override fun a(
    writer: h_2,
    customScalarAdapters: q_2,
    `value`: CompetitionLeagueFragment.PreviousCompetitionLeague,
  ) {
    writer.W("name")
    d_2.a.a(writer, customScalarAdapters, `value`.name)
  }

  public override fun b(reader: g_2, customScalarAdapters: q_2,
          ): CompetitionLeagueFragment.PreviousCompetitionLeague {
    var name: String? = null
    while (true) {
      // Result 0 is the name field. Anything else ends the loop, and a repeated name keeps its
      // last value.
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> name = d_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // If name never arrived, the !! throws NullPointerException.
    return CompetitionLeagueFragment.PreviousCompetitionLeague(
      name = name!!
    )
  }
}
