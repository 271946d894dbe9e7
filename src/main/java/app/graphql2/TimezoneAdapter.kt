/*
 * Reads and writes a league's id, name, timezone and utcOffset as JSON: a emits them in
 * responseNames order, and b accepts them in any order, stopping at the first index outside 0 to
 * 3.
 */
package app.graphql2

/**
 * Adapter for UserInfo.League1. All four fields are required: three strings and the Int
 * utcOffset.
 */
object TimezoneAdapter : i9.b_2<UserInfo.League1> {
  @JvmField
  val responseNames: List<String> = listOf(
      "id",
      "name",
      "timezone",
      "utcOffset"
  )

  override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2, value: UserInfo.League1) {
    writer.W("id")
    i9.d_2.a.a(writer, customScalarAdapters, value.id)
    writer.W("name")
    i9.d_2.a.a(writer, customScalarAdapters, value.name)
    writer.W("timezone")
    i9.d_2.a.a(writer, customScalarAdapters, value.timezone)
    writer.W("utcOffset")
    i9.d_2.b.a(writer, customScalarAdapters, value.utcOffset)
  }

  override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2):
      UserInfo.League1 {
    var id: String? = null
    var name: String? = null
    var timezone: String? = null
    var utcOffset: Int? = null
    while (true) {
      when (reader.G0(responseNames)) {
        0 -> id = i9.d_2.a.b(reader, customScalarAdapters)
        1 -> name = i9.d_2.a.b(reader, customScalarAdapters)
        2 -> timezone = i9.d_2.a.b(reader, customScalarAdapters)
        // utcOffset is the only field read and written through i9.d_2.b; the other three go
        // through i9.d_2.a in both a and b.
        3 -> utcOffset = i9.d_2.b.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent field leaves its local null, and its !! then throws a NullPointerException.
    return UserInfo.League1(
        id = id!!,
        name = name!!,
        timezone = timezone!!,
        utcOffset = utcOffset!!
    )
  }
}
