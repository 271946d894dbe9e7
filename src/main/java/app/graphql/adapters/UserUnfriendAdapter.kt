package app.graphql.adapters

import app.graphql.RemoveFriendMutation

/**
 * Adapter for [RemoveFriendMutation.RemoveFriendData].
 */
internal object UserUnfriendAdapter : Adapter2<RemoveFriendMutation.RemoveFriendData> {
  val fieldNames: List<String> = listOf("userUnfriend")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RemoveFriendMutation.RemoveFriendData,
  ) {
    writer.name("userUnfriend")
    // The nullable string adapter writes a null userUnfriend as JSON null.
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.userUnfriend)
  }

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): RemoveFriendMutation.RemoveFriendData {
    var userUnfriend: String? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> userUnfriend = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // There is no !! here, so a missing or null userUnfriend yields RemoveFriendData with a null
    // value.
    return RemoveFriendMutation.RemoveFriendData(
      userUnfriend = userUnfriend,
    )
  }
}
