/*
 * Converts UnlockDiamondsAndroidMutation.Data, which holds one optional userDiamondsUnlock object.
 * DiamondsAdapter handles that object's fields in both directions.
 */
package app.graphql.adapters

import app.graphql.UnlockDiamondsAndroidMutation
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters

@Suppress("NAME_SHADOWING")
object UserDiamondsUnlockAdapter : Adapter<UnlockDiamondsAndroidMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("userDiamondsUnlock")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnlockDiamondsAndroidMutation.Data) {
        writer.name("userDiamondsUnlock")
        // Adapters.nullable around obj matches the nullable property. toJson and fromJson each
        // build this same wrapper on every call.
        Adapters.nullable(Adapters.obj(DiamondsAdapter, false)).toJson(writer, customScalarAdapters, value.userDiamondsUnlock)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlockDiamondsAndroidMutation.Data {
        var userDiamondsUnlock: UnlockDiamondsAndroidMutation.UserDiamondsUnlock? = null


        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> userDiamondsUnlock = Adapters.nullable(Adapters.obj(DiamondsAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // userDiamondsUnlock is used as read, so both a JSON null and a missing key give null
        // rather than an exception.
        return UnlockDiamondsAndroidMutation.Data(
            userDiamondsUnlock = userDiamondsUnlock
        )
    }
}
