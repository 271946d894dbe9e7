/*
 * Reads and writes the pokeFriend result of PokeFriendAndroidMutation, a Boolean that may be null.
 */
package app.graphql.adapters

import app.graphql.PokeFriendAndroidMutation
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object PokeFriendAdapter : Adapter<PokeFriendAndroidMutation.Data> {
    val RESPONSE_NAMES = listOf("pokeFriend")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PokeFriendAndroidMutation.Data {
        var _rPokeFriend: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableBooleanAdapter accepts a JSON null. Unlike the required booleans in the
                // other mutations, the value is not forced with !!, so an absent or null key gives
                // pokeFriend = null.
                0 -> _rPokeFriend = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        return PokeFriendAndroidMutation.Data(
            pokeFriend = _rPokeFriend
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PokeFriendAndroidMutation.Data
    ) {
        // A null value goes back out through the same nullable adapter.
        writer.writeField("pokeFriend", value.pokeFriend, Adapters.NullableBooleanAdapter, customScalarAdapters)
    }
}
