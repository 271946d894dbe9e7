/*
 * Converts OnAssetAvatar values to and from JSON as three named string fields, id, url and
 * avatarUrl, written in responseNames order and read back in any order.
 */
package app.graphql2

import app.graphql2.RewardGift.OnAssetAvatar

object AvatarUrlAdapter : i9.b_2<OnAssetAvatar> {
  @JvmField
  val responseNames: List<String> = listOf(
      "id",
      "url",
      "avatarUrl"
  )

  override fun toJson(writer: m9.h_2, customScalarAdapters: i9.q_2, value: OnAssetAvatar) {
    writer.W("id")
    i9.d_2.a.a(writer, customScalarAdapters, value.id)
    writer.W("url")
    i9.d_2.a.a(writer, customScalarAdapters, value.url)
    writer.W("avatarUrl")
    i9.d_2.a.a(writer, customScalarAdapters, value.avatarUrl)
  }

  override fun fromJson(reader: m9.g_2, customScalarAdapters: i9.q_2):
      OnAssetAvatar {
    var id: String? = null
    var url: String? = null
    var avatarUrl: String? = null
    while (true) {
      // Each index sets the field at that position of responseNames, and any other value ends the
      // loop; a name seen twice keeps its last value.
      when (reader.G0(responseNames)) {
        0 -> id = i9.d_2.a.b(reader, customScalarAdapters)
        1 -> url = i9.d_2.a.b(reader, customScalarAdapters)
        2 -> avatarUrl = i9.d_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // All three fields are required, so a missing one leaves its local null and the !! throws a
    // NullPointerException.
    return OnAssetAvatar(
        id = id!!,
        url = url!!,
        avatarUrl = avatarUrl!!
    )
  }
}
