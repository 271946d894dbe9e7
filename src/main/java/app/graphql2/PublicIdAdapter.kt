/*
 * Converts FriendsIds.Friend to and from a JSON object with the single key publicId. fromJson
 * loops until selectName returns anything but 0, and toJson writes that one key back.
 */
package app.graphql2

import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters

object PublicIdAdapter : Adapter2<FriendsIds.Friend> {
    val RESPONSE_NAMES = listOf("publicId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendsIds.Friend {
        var publicId: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> publicId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return FriendsIds.Friend(
                publicId = publicId!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FriendsIds.Friend) {
        writer.name("publicId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.publicId)
    }

}
