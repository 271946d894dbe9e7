/*
 * Converts User.ClubSubscription to and from JSON as an Int serial and a startedAt LocalDateTime
 * from the ThreeTen backport library; both fields are required, so b throws a NullPointerException
 * at the !! if either is absent.
 */
package app.graphql2

import app.graphql.adapters.AdapterUtils
import app.inputs.DateTimeScalar

object SerialAdapter4 : i9.b_2<User.ClubSubscription> {
  @JvmField
  val responseNames: List<String> = listOf(
      "serial",
      "startedAt"
  )

  override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2, value: User.ClubSubscription) {
    writer.W("serial")
    app.graphql.adapters.AdapterUtils.writeFieldValue(value.serial, i9.d_2.b, writer, customScalarAdapters, "startedAt")
    // startedAt is looked up on customScalarAdapters with DateTimeScalar.dateTimeScalar in both a
    // and b, so writing and reading go through the same lookup.
    customScalarAdapters.f<org.threeten.bp.LocalDateTime>(DateTimeScalar.dateTimeScalar).a(writer, customScalarAdapters, value.startedAt)
  }

  override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2):
      User.ClubSubscription {
    var serial: Int? = null
    var startedAt: org.threeten.bp.LocalDateTime? = null
    while (true) {
      when (reader.G0(responseNames)) {
        0 -> serial = i9.d_2.b.b(reader, customScalarAdapters)
        1 -> startedAt = customScalarAdapters.f<org.threeten.bp.LocalDateTime>(DateTimeScalar.dateTimeScalar).b(reader, customScalarAdapters)
        else -> break
      }
    }
    return User.ClubSubscription(
        serial = serial!!,
        startedAt = startedAt!!
    )
  }
}
