/*
 * Reads and writes the userMe object returned by the update-user mutation, which carries only a
 * required name string. fromJson collects name in a loop and returns UserMe. toJson writes it back
 * with stringAdapter under the same key.
 */
package app.graphql.adapters

import app.graphql.UpdateUserAndroidMutation
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object NameAdapter3 : Adapter2<UpdateUserAndroidMutation.UserMe> {
    val RESPONSE_NAMES = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserAndroidMutation.UserMe {
        var name: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // name!! throws if the name key never appeared, so a UserMe is never built without a name.
        return UpdateUserAndroidMutation.UserMe(
            name = name!!
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserAndroidMutation.UserMe) {
        writer.name("name")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
    
}
