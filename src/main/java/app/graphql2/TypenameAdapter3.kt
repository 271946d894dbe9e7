package app.graphql2

/**
 * Adapter for Squad.User1. It handles __typename itself and passes the same object to
 * PublicIdNameAdapter.
 */
object TypenameAdapter3 : i9.b_2<Squad.User1> {
  @JvmField
  val responseNames: List<String> = listOf(
      "__typename"
  )

  override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2, value: Squad.User1) {
    writer.W("__typename")
    i9.d_2.a.a(writer, customScalarAdapters, value.__typename)
    // The fragment's fields follow __typename within the same object, with no key of their own.
    PublicIdNameAdapter.toJson(writer, customScalarAdapters, value.squadLightUser)
  }

  override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2):
      Squad.User1 {
    var typename: String? = null
    var squadLightUser: PublicIdName? = null
    while (true) {
      when (reader.G0(responseNames)) {
        // Only __typename is matched here. Any other index ends the loop.
        0 -> typename = i9.d_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // rewind so the fragment adapter reads the same object from the start
    reader.d()
    squadLightUser = PublicIdNameAdapter.fromJson(reader, customScalarAdapters)
    return Squad.User1(
        __typename = typename!!,
        squadLightUser = squadLightUser
    )
  }
}
