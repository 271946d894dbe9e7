/*
 * Converts a User.League to and from a reader and writer using five named fields. id, timezone and
 * rewards must be present, while activeEvent and referrerPeriod may be null. The nested values go
 * through ItemWrapperAdapter3, IdFieldAdapter and PeriodAdapter, each wrapped by the same d_2
 * calls in read and in write.
 */
package app.graphql2

import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2
import app.graphql2.User.League

object UserProfileAdapter3 : b_2<League> {
  val RESPONSE_NAMES: List<String> = listOf("id", "timezone", "rewards", "activeEvent", "referrerPeriod")

  override fun b(reader: g_2, customScalarAdapters: q_2): League {
    var id: String? = null
    var timezone: String? = null
    var rewards: List<User.Reward>? = null
    var activeEvent: User.ActiveEvent? = null
    var referrerPeriod: User.ReferrerPeriod? = null
    while (true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> id = d_2.a.b(reader, customScalarAdapters)
        1 -> timezone = d_2.a.b(reader, customScalarAdapters)
        // rewards uses d_2.a around ItemWrapperAdapter3, while the next two fields use d_2.b. The
        // write method repeats the same pairing, so a change on one side needs the matching change
        // on the other.
        2 -> rewards = d_2.a(d_2.c(ItemWrapperAdapter3, true)).b(reader, customScalarAdapters)
        3 -> activeEvent = d_2.b(d_2.c(IdFieldAdapter, false)).b(reader, customScalarAdapters)
        4 -> referrerPeriod = d_2.b(d_2.c(PeriodAdapter, false)).b(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing id, timezone or rewards throws NullPointerException at !!.
    return League(id!!, timezone!!, rewards!!, activeEvent, referrerPeriod)
  }

  override fun a(writer: h_2, customScalarAdapters: q_2, value: League) {
    writer.W("id")
    d_2.a.a(writer, customScalarAdapters, value.id)

    writer.W("timezone")
    d_2.a.a(writer, customScalarAdapters, value.timezone)

    writer.W("rewards")
    d_2.a(d_2.c(ItemWrapperAdapter3, true)).a(writer, customScalarAdapters, value.rewards)

    writer.W("activeEvent")
    d_2.b(d_2.c(IdFieldAdapter, false)).a(writer, customScalarAdapters, value.activeEvent)

    writer.W("referrerPeriod")
    d_2.b(d_2.c(PeriodAdapter, false)).a(writer, customScalarAdapters, value.referrerPeriod)
  }
}
