/*
 * Maps the avatar variant of a gift-lock reward to and from JSON, accepting the id and avatarUrl
 * fields in any order and writing them back with id first.
 */
package app.graphql2

import i9.Adapter
import i9.CustomScalarAdapters
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter

object AvatarAdapter4 : Adapter<GiftLockReward.OnAssetAvatar> {
    val RESPONSE_NAMES = listOf("id", "avatarUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GiftLockReward.OnAssetAvatar {
        var id: String? = null
        var avatarUrl: String? = null
        while (true) {
            // The returned number is the index into RESPONSE_NAMES, and any other value ends the
            // loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> avatarUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A field that never arrived stays null here, and its !! then throws NullPointerException.
        return GiftLockReward.OnAssetAvatar(
            id = id!!,
            avatarUrl = avatarUrl!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GiftLockReward.OnAssetAvatar) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("avatarUrl")
        StringAdapter.toJson(writer, customScalarAdapters, value.avatarUrl)
    }
}
