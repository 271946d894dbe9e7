/*
 * Reads and writes the "friends" list of FriendsIds, with each element an object handled by
 * PublicIdAdapter. It offers read and write functions but does not implement Adapter, and keys is
 * the same list as RESPONSE_NAMES.
 */
package app.graphql2

import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object FriendsAdapter {
    val RESPONSE_NAMES = listOf("friends")
    val keys = RESPONSE_NAMES
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendsIds {
        var friends: List<FriendsIds.Friend>? = null
        loop@while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> friends = Adapters.list(Adapters.obj(PublicIdAdapter, false)).fromJson(reader,
                        customScalarAdapters)
                else -> break@loop
            }
        }
        // A response without "friends" makes the !! throw a NullPointerException.
        return FriendsIds(friends = friends!!)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FriendsIds) {
        writer.name("friends")
        Adapters.list(Adapters.obj(PublicIdAdapter, false)).toJson(writer, customScalarAdapters,
                value.friends)
    }

}
