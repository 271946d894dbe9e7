/*
 * Converts UserFriendRequest.Receiver, a public id, name and optional 2D avatar, between JSON and
 * Kotlin. fromJson reads the three keys through selectName. toJson writes them back in the same
 * order.
 */
package app.graphql2

import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object PlayerInfoAdapter : Adapter2<UserFriendRequest.Receiver> {
    val fieldNames = listOf("publicId", "name", "avatar2d")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserFriendRequest.Receiver {
        var publicId: String? = null
        var name: String? = null
        var avatar2d: String? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> publicId = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                // avatar2d uses the nullable string adapter, so a receiver without an avatar still
                // parses.
                2 -> avatar2d = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // publicId and name must be present. If either is absent, !! throws before the Receiver is
        // built.
        publicId!!
        name!!

        return UserFriendRequest.Receiver(
            publicId = publicId,
            name = name,
            avatar2d = avatar2d
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserFriendRequest.Receiver) {
        writer.name("publicId")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.publicId)
        writer.name("name")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("avatar2d")
        // avatar2d is written even when null, so every output object has all three keys.
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.avatar2d)
    }
}
