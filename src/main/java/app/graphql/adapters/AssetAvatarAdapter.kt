/*
 * Maps an OnAssetAvatar to and from JSON. fromJson collects id and avatarUrl in whatever order
 * they arrive, and toJson writes them back as id and then avatarUrl.
 */
package app.graphql.adapters

import app.graphql.BoxOpenMutation
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object AssetAvatarAdapter : Adapter<BoxOpenMutation.OnAssetAvatar> {
  /**
   * The position of each name is the index that selectName returns, so if this list is reordered
   * the when branches below must change with it.
   */
  val RESPONSE_NAMES = listOf("id", "avatarUrl")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BoxOpenMutation.OnAssetAvatar {
    var id: String? = null
    var avatarUrl: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> avatarUrl = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required: if either one never arrived, !! throws NullPointerException.
    return BoxOpenMutation.OnAssetAvatar(
      id = id!!,
      avatarUrl = avatarUrl!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BoxOpenMutation.OnAssetAvatar,
  ) {
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("avatarUrl")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.avatarUrl)
  }

}
