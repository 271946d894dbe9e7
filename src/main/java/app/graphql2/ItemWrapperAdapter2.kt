/*
 * Converts User.PeriodCompetitionInfos, whose only own field is __typename, and passes the rest of
 * the object to LeagueStatusAdapter for userPeriodCompetitionLeague.
 */
package app.graphql2

import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

public object ItemWrapperAdapter2 : b_2<User.PeriodCompetitionInfos> {
  public val RESPONSE_NAMES: List<String> = listOf(
          "__typename")

  public override fun a(
    writer: h_2,
    customScalarAdapters: q_2,
    `value`: User.PeriodCompetitionInfos,
  ) {
    writer.W("__typename")
    d_2.a.a(writer, customScalarAdapters, `value`.__typename)
    LeagueStatusAdapter.responseNames
    // The league data goes to the same writer right after __typename, with no field name of its
    // own.
    LeagueStatusAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters,
            value = `value`.userPeriodCompetitionLeague)
  }

  public override fun b(reader: g_2, customScalarAdapters: q_2,
          ): User.PeriodCompetitionInfos {
    var typename: String? = null
    // Only __typename is matched here. The first other result leaves the loop, and then the
    // reader's d call and LeagueStatusAdapter.fromJson take over, in that order.
    while (true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> typename = d_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.d()
    val userPeriodCompetitionLeague = LeagueStatusAdapter.fromJson(reader,customScalarAdapters)
    // A missing __typename makes the !! throw NullPointerException.
    return User.PeriodCompetitionInfos(
      __typename = typename!!,
      userPeriodCompetitionLeague = userPeriodCompetitionLeague
    )
  }
}
